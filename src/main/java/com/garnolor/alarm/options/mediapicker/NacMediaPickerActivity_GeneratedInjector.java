/*
 * Marker type that the activity's component is cast to during injection.
 */
package com.garnolor.alarm.options.mediapicker;

public interface NacMediaPickerActivity_GeneratedInjector {
}
