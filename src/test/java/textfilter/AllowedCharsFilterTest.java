/*
 * Runs AllowedCharsHolder.instance as the InputFilter of a real EditText. Text set with setText
 * passes through the filter, so typed returns what the field keeps.
 */
package textfilter;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AllowedCharsFilterTest {

    private String typed(String text) {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setFilters(new InputFilter[]{AllowedCharsHolder.instance});
        field.setText(text);
        return field.getText().toString();
    }

    @Test
    public void keepsAllowedTextAndStripsTheRest() {
        assertEquals("Zażółć, 12.50 zł", typed("Zażółć, 12.50 zł"));
        // The <, > and ~ characters are dropped while the space stays, leaving "ab c".
        assertEquals("ab c", typed("a<b> c~"));
        assertEquals("", typed("<>{}"));
    }
}
