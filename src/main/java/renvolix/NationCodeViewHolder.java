package renvolix;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.R;

/**
 * A row of the phone sign-in's country-code list (NationCodeAdapter): the row, the country's name
 * and its dialling code, from linear_nation_code_item as NationCodeDialog's rows read it.
 */
public final class NationCodeViewHolder extends RecyclerView.ViewHolder {
    public final View container;
    public final TextView nameView;
    public final TextView codeView;

    public NationCodeViewHolder(View itemView) {
        super(itemView);
        this.container = itemView.findViewById(R.id.rl_root);
        this.nameView = itemView.findViewById(R.id.tv_country);
        this.codeView = itemView.findViewById(R.id.tv_code);
    }
}
