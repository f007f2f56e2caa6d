/*
 * Marker type that the fragment's component is cast to during injection.
 */
package com.garnolor.alarm.options.mediapicker;

public interface NacMediaPickerFragment_GeneratedInjector {
}
