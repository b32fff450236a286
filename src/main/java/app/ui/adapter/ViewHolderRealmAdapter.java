/*
 * Base for Realm-backed list adapters that keeps the context, the row layout and a collection
 * alongside RealmBaseAdapter's data. updateData replaces both the shown data and collection.
 * updateRealmData replaces only the shown data, so a filtered result can replace the rows while
 * collection keeps the source. getView inflates rows, builds holders and passes each item to
 * bindView.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.realm.OrderedRealmCollection;
import app.ui.adapter.RealmBaseAdapter;
import io.realm.RealmObject;
import io.realm.RealmResults;

import se.dravavia.utforarapp.R;

public abstract class ViewHolderRealmAdapter<T extends RealmObject, Y> extends RealmBaseAdapter<T> {

    public int layoutResId;
    public Context context;
    public OrderedRealmCollection<T> collection;

    public ViewHolderRealmAdapter(Context context, int layoutResId, RealmResults<T> collection) {
        super(collection);
        this.layoutResId = layoutResId;
        this.context = context;
        this.collection = collection;
    }

    @Override
    public void updateData(OrderedRealmCollection<T> data) {
        super.updateData(data);
        collection = data;
    }

    public void updateRealmData(RealmResults<T> data) {
        super.updateData(data);
    }

    /**
     * The holder is always a PersonViewHolder and its icon comes from
     * PersonAdapter.getIconResource, so this requires the adapter to be a PersonAdapter and Y to
     * be PersonViewHolder. The icon is set once at inflation because it is the same for every row
     * of the adapter, and bindView sets the rest on each call.
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(layoutResId, parent, false);

            Y viewHolder = (Y) new PersonAdapter.PersonViewHolder();
            ((PersonAdapter.PersonViewHolder) viewHolder).sectionLetter = view.findViewById(R.id.section_letter);
            ((PersonAdapter.PersonViewHolder) viewHolder).title = view.findViewById(R.id.title);
            ((PersonAdapter.PersonViewHolder) viewHolder).subtitle = view.findViewById(R.id.subtitle);
            ((PersonAdapter.PersonViewHolder) viewHolder).icon = view.findViewById(R.id.icon);
            ((PersonAdapter.PersonViewHolder) viewHolder).icon.setImageResource(((PersonAdapter)this).getIconResource());
            ((PersonAdapter.PersonViewHolder) viewHolder).sharedLock = view.findViewById(R.id.shared_lock);
            ((PersonAdapter.PersonViewHolder) viewHolder).personalLock = view.findViewById(R.id.personal_lock);
            ((PersonAdapter.PersonViewHolder) viewHolder).medicalLock = view.findViewById(R.id.madical_lock);
            ((PersonAdapter.PersonViewHolder) viewHolder).nfcTag = view.findViewById(R.id.nfc_tag);
            ((PersonAdapter.PersonViewHolder) viewHolder).camera = view.findViewById(R.id.camera);
            view.setTag(viewHolder);
        }
        bindView(getItem(position), (Y) view.getTag(), position);
        return view;
    }

    public abstract void bindView(T item, Y viewHolder, int position);
}
