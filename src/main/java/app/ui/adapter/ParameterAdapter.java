/*
 * Shows Parameter items in a ListView with one list_item_tesitem row per item. It relies on
 * ViewHolderArrayAdapter to inflate each row once and rebind it on every getView call.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.models.Parameter;

public class ParameterAdapter extends ViewHolderArrayAdapter<Parameter, ParameterAdapter.ParameterViewHolder> {

    public ParameterAdapter(Context context, List<Parameter> parameters) {
        super(context, R.layout.list_item_tesitem, parameters);
    }

    /**
     * Runs only when a row is first inflated, and the cached TextView lets recycled rows skip
     * findViewById.
     */
    @Override
    public ParameterViewHolder createViewHolder(View view) {
        ParameterViewHolder holder = new ParameterViewHolder();
        holder.text = (TextView) view.findViewById(R.id.text);
        return holder;
    }

    @Override
    public void bindViewHolder(Parameter item, ParameterViewHolder viewHolder, int position) {
        viewHolder.text.setText(item.getText());
    }

    public class ParameterViewHolder {
        public TextView text;
    }
}
