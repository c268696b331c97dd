/*
 * Shows a centered dialog with a vertical list of nations; tapping a row records that nation as
 * the selection and hands the dialog to DialogUtils.dismiss. Callers fill the list with
 * setNations, which also scrolls to a nation matched by name, and read the choice back with
 * getSelectedNation. The selection lives on the dialog and is written by the adapter's click
 * handler. Because show() clears it, the choice must be read after the tap and before the next
 * show().
 */
package org.n.account.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import renvolix.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import org.n.account.core.model.SortedItem;
import org.n.account.ui.R;

public class NationCodeDialog extends Dialog {
    private RecyclerView recyclerView;
    private NationAdapter adapter;
    /**
     * Set by a row tap and cleared by every show(), so it is null until the user picks a row after
     * the latest show.
     */
    private SortedItem selectedNation;

    public NationCodeDialog(@NonNull Context context) {
        this(context, R.style.AccountUIDialog_Center);
    }

    public NationCodeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.layout_nation_code);
        this.recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new NationAdapter(context, this);
        recyclerView.setAdapter(adapter);
    }

    public SortedItem getSelectedNation() {
        return selectedNation;
    }

    /**
     * Keeps the caller's list itself, not a copy, then redraws and finds the first entry whose
     * name equals the given nation's name, null-safe via TextUtils.equals. For names [A, B, C] and
     * a selected B, the index is 1 and the list scrolls there. A null or unmatched selection
     * leaves the scroll position alone, and a null list does nothing. The selected argument only
     * drives scrolling and does not change getSelectedNation.
     */
    public void setNations(List<SortedItem> nations, SortedItem selectedNation) {
        if (adapter != null && nations != null) {
            adapter.setNations(nations);
            adapter.notifyDataSetChanged();
            int selectedIndex = -1;
            if (selectedNation != null) {
                for (int i = 0, size = nations.size(); i < size; i++) {
                    SortedItem sortedItem = nations.get(i);
                    if (TextUtils.equals(sortedItem.name, selectedNation.name)) {
                        selectedIndex = i;
                        break;
                    }
                }
            }
            //scroll to the selected item
            if (selectedIndex != -1 && recyclerView != null) {
                recyclerView.scrollToPosition(selectedIndex);
            }
        }
    }

    public void setSelectedNation(SortedItem selectedNation) {
        this.selectedNation = selectedNation;
    }

    @Override
    public void show() {
        // Clearing after super.show() stops a choice from an earlier showing carrying into a new
        // one.
        super.show();
        this.selectedNation = null;
    }

    static class NationAdapter extends RecyclerView.Adapter {
        /**
         * Starts empty so getItemCount returns 0 before setNations runs.
         */
        private List<SortedItem> nations = new ArrayList<>();
        private Context context;
        private NationCodeDialog dialog;

        private NationAdapter(Context context, NationCodeDialog dialog) {
            this.context = context;
            this.dialog = dialog;
        }

        @NonNull
        @Override
        public NationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View rootView = inflater.inflate(R.layout.linear_nation_code_item, parent, false);
            return new NationViewHolder(rootView);
        }

        public void setNations(List<SortedItem> nations) {
            this.nations = nations;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            NationViewHolder nationViewHolder = (NationViewHolder) holder;
            SortedItem item = this.nations.get(position);
            nationViewHolder.countryText.setText(item.name);
            // The rank field, not the name, fills the format argument of the plus-symbol string.
            nationViewHolder.codeText.setText(context.getString(R.string.login_phone_email_plus_symbol, item.rank));
            nationViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection is stored before the dialog goes to DialogUtils.dismiss, so it
                    // is already in place when that call runs.
                    dialog.setSelectedNation(item);
                    DialogUtils.dismiss(dialog);
                }
            });
        }

        @Override
        public int getItemCount() {
            return nations.size();
        }

        static class NationViewHolder extends RecyclerView.ViewHolder {
            private final View rootView;
            private final TextView countryText;
            private final TextView codeText;

            private NationViewHolder(@NonNull View itemView) {
                super(itemView);
                // The click listener goes on the rl_root child, so taps outside it within itemView
                // select nothing.
                this.rootView = itemView.findViewById(R.id.rl_root);
                this.countryText = itemView.findViewById(R.id.tv_country);
                this.codeText = itemView.findViewById(R.id.tv_code);
            }
        }
    }
}
