/*
 * Empty marker type that the activity base casts its generated component to.
 */
package com.garnolor.settings;

public interface NacMainSettingActivity_GeneratedInjector {

}
