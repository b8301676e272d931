/*
 * At construction this adds an input filter that strips emoji from every insertion, typed or
 * pasted, while keeping any filters already set from layout attributes.
 */
package agent.whkj.com.agent.myview;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import java.util.Arrays;

/**
 * EditText that drops emoji: surrogate pairs, the BMP symbol/dingbat blocks and emoji joiners/selectors.
 */
public class ForbidEmojiEditText extends AppCompatEditText {

    public ForbidEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addEmojiFilter();
    }

    public ForbidEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addEmojiFilter();
    }

    private void addEmojiFilter() {
        InputFilter[] old = getFilters();
        // Copies the existing filters and appends this one, so a maxLength or other filter from
        // the layout keeps working.
        InputFilter[] filters = Arrays.copyOf(old, old.length + 1);
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                boolean dropped = false;
                // Only the inserted range start..end is examined; text already in dest is never
                // touched.
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    // isSurrogate drops both halves of any character above U+FFFF, which covers
                    // most emoji but also every other supplementary character. For example,
                    // inserting "a☀b" (☀ is U+2600) yields "ab".
                    if (Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF) || c == 0x200D || c == 0x20E3
                            || (c >= 0xFE00 && c <= 0xFE0F)) {
                        dropped = true;
                    } else {
                        kept.append(c);
                    }
                }
                // Returning null tells the framework to accept the source unchanged; returning
                // kept replaces the insertion with the characters that survived.
                return dropped ? kept : null;
            }
        };
        setFilters(filters);
    }
}
