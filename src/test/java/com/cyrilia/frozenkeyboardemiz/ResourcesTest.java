/*
 * Robolectric tests that check the generated R constants against the packaged resources. Each
 * constant must resolve back to its own type and name, every keyboard XML must parse and attach to
 * the KeyboardView in the input layout, and the settings XML must yield a single list preference
 * whose entries and values match the two string arrays. All tests share one application context.
 */
package com.cyrilia.frozenkeyboardemiz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.view.LayoutInflater;
import android.view.View;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Looks the resources up through R, as the keyboard that uses them does, in the package that aapt built. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    /** PreferenceActivity is abstract; a settings screen is a plain subclass of it. */
    public static class Settings extends PreferenceActivity {
    }

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyConstantNamesItsResource() throws Exception {
        Resources resources = context.getResources();
        int count = 0;
        // Walks each nested R class, such as layout, id, xml and array, by reflection. Its public
        // static int fields are read with a null receiver.
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // For the field keyboard in class id, the expected name is
                // com.cyrilia.frozenkeyboardemiz:id/keyboard, which is the package:type/entry form
                // that getResourceName returns.
                String expected = "com.cyrilia.frozenkeyboardemiz:" + type.getSimpleName() + "/" + field.getName();
                assertEquals(expected, resources.getResourceName(field.getInt(null)));
                count++;
            }
        }
        // The total pins the resource count, so adding or removing any resource means updating
        // this number.
        assertEquals(330, count);
    }

    @Test
    public void everyKeyboardLoadsIntoTheInputView() {
        View input = LayoutInflater.from(context).inflate(R.layout.input, null);
        KeyboardView view = (KeyboardView) input.findViewById(R.id.keyboard);
        int[] keyboards = {R.xml.mmqwerty, R.xml.mmqwerty_shift, R.xml.mmsymbols, R.xml.mmsymbols_shift,
            R.xml.phone, R.xml.phone_sym, R.xml.qwerty, R.xml.symbols, R.xml.symbols_shift,
            R.xml.web, R.xml.websymbols, R.xml.websymbols_shift};
        for (int id : keyboards) {
            Keyboard keyboard = new Keyboard(context, id);
            // Setting each keyboard in turn on the same view checks that a later keyboard replaces
            // the earlier one.
            view.setKeyboard(keyboard);
            assertSame(keyboard, view.getKeyboard());
        }
    }

    @SuppressWarnings("deprecation")
    @Test
    public void preferencesOfferTheVibrateDurations() {
        // Runs the activity through its creation lifecycle before the preferences XML is inflated
        // into its screen.
        PreferenceActivity activity = Robolectric.setupActivity(Settings.class);
        activity.addPreferencesFromResource(R.xml.pref);
        assertEquals(1, activity.getPreferenceScreen().getPreferenceCount());
        assertTrue(activity.getPreferenceScreen().getPreference(0) instanceof ListPreference);
        ListPreference list = (ListPreference) activity.getPreferenceScreen().getPreference(0);
        Resources resources = context.getResources();
        assertArrayEquals(resources.getTextArray(R.array.listAmount), list.getEntries());
        assertArrayEquals(resources.getTextArray(R.array.listAmountValues), list.getEntryValues());
    }
}
