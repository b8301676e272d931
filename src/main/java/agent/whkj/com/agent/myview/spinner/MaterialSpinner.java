/*
 * Works as a simple drop-down. The text view shows one item, and a tap builds a modal
 * ListPopupWindow anchored to it, listing a private copy of the items. Picking an entry closes the
 * popup, shows that entry as the text and reports it to the listener.
 */
package agent.whkj.com.agent.myview.spinner;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Text view showing the selected item; a tap opens a drop-down of all items.
 */
public class MaterialSpinner extends AppCompatTextView {
    /**
     * A private copy filled by setItems, so later changes to the caller's list are not seen.
     */
    private final List<String> items = new ArrayList<>();
    private OnItemSelectedListener onItemSelectedListener;

    public interface OnItemSelectedListener {
        void onItemSelected(MaterialSpinner spinner, int position, long id, Object item);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MaterialSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no items a tap does nothing, so an empty popup never opens.
                if (!items.isEmpty()) showPopup();
            }
        });
    }

    public void setItems(List<String> list) {
        items.clear();
        items.addAll(list);
        // Shows the first item without calling the listener; an empty list clears the text.
        setText(items.isEmpty() ? "" : items.get(0));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    private void showPopup() {
        // A new popup is built on each tap, so it always lists the current items.
        final ListPopupWindow popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        popup.setModal(true);
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popup.dismiss();
                setText(items.get(position));
                if (onItemSelectedListener != null) {
                    // The id comes from ArrayAdapter, which reports the position as the id.
                    onItemSelectedListener.onItemSelected(MaterialSpinner.this, position, id, items.get(position));
                }
            }
        });
        popup.show();
    }
}
