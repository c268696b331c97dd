package renvolix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.R;

import java.util.ArrayList;

import org.n.account.ui.view.PhoneRegisterActivity;

public final class NationCodeAdapter extends RecyclerView.Adapter {
    public PhoneRegisterActivity context;
    public ArrayList items;
    public RecyclerDialog listener;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        NationCodeViewHolder nationCodeViewHolder = (NationCodeViewHolder) viewHolder;
        Object[] formatArgs = new Object[1];
        CountryCode countryCode = (CountryCode) this.items.get(i);
        nationCodeViewHolder.nameView.setText(countryCode.name);
        TextView codeView = nationCodeViewHolder.codeView;
        Context context = this.context;
        formatArgs[0] = countryCode.dialCode;
        codeView.setText(context.getString(R.string.login_phone_email_plus_symbol, formatArgs));
        nationCodeViewHolder.container.setOnClickListener(new ActionClickListener(3, this, countryCode));
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new NationCodeViewHolder(LayoutInflater.from(this.context).inflate(R.layout.linear_nation_code_item, viewGroup, false));
    }
}
