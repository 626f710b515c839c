package com.melvilor.inputmethodcommon;

import android.graphics.drawable.Drawable;

/**
 * Dev_Inc_Keyboard_InputMethodSettingsInterface is an interface to change the layout of the
 * UI of the input method settings.
 */
public interface Dev_Inc_Keyboard_InputMethodSettingsInterface {
    /**
     * Each setting comes in two overloads: a resource ID, or a direct value such as a title string
     * or an icon drawable.
     */
    public void setInputMethodSettingsCategoryTitle(int resId);
    public void setInputMethodSettingsCategoryTitle(CharSequence title);
    public void setSubtypeEnablerIcon(int resId);
    public void setSubtypeEnablerIcon(Drawable drawable);
    public void setSubtypeEnablerTitle(int resId);
    public void setSubtypeEnablerTitle(CharSequence title);
}
