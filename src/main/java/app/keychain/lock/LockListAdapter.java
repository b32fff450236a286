/*
 * Binds PersonLock rows for the lock search list. Each row shows a name line, a description line
 * and up to three action views: gate, lock and unlock. Which action views show depends on the kind
 * of lock and on the filter. Taps go to the listener, which bindViewHolder casts to
 * LockActionHandler. While searchActive is set, rows whose item is not in items are dimmed and
 * cannot be clicked.
 */
package app.keychain.lock;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import app.model.lockitem.PersonLock;
import app.ui.adapter.ViewHolderArrayAdapter;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.models.LockInfo;
import se.dravavia.utforarapp.data.models.Person;

public class LockListAdapter extends ViewHolderArrayAdapter {

    /**
     * Decides which of the lock and unlock icons an ordinary lock shows; gate locks and
     * isPersonalDorneVex() locks ignore it.
     */
    public final LockSearchFragment.LockFilter filter;
    public Context context;
    public LockListAdapter.LockClickListener listener;
    public List<PersonLock> items;
    /**
     * Starts false; the fragment's showSearching sets it to true, which turns on the dimming check
     * in bindViewHolder.
     */
    public boolean searchActive;

    public LockListAdapter(Context context, LockSearchFragment.LockFilter filter, LockListAdapter.LockClickListener listener, List<PersonLock> objects) {
        super(context, R.layout.list_item_lock_scanned, objects);
        this.context = context;
        this.listener = listener;
        searchActive = false;
        items = objects;
        this.filter = filter;
    }

    @Override
    public Object createViewHolder(View view) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.nameView = (TextView) view.findViewById(R.id.name);
        viewHolder.descriptionView = (TextView) view.findViewById(R.id.description);
        viewHolder.gateView = view.findViewById(R.id.unlock_gate);
        viewHolder.lockIcon = (ImageView) view.findViewById(R.id.lock);
        viewHolder.unlockIcon = (ImageView) view.findViewById(R.id.unlock);
        return viewHolder;
    }

    @Override
    public void bindViewHolder(Object item, Object holder, int position) {
        PersonLock lockItem = (PersonLock) item;
        ViewHolder viewHolder = (ViewHolder) holder;

        LockInfo lock = lockItem.lock;

        // Installation type 1 rows take their text from the row's person, so they need a non-null
        // person; other rows use the lock's location, or the location_missing string when it is
        // empty.
        if (lock.getInstallationType() == 1) {
            Person person = lockItem.person;

            viewHolder.nameView.setText(person.getName());
            viewHolder.nameView.setVisibility(View.VISIBLE);
            viewHolder.descriptionView.setText(person.getAddress());
        } else {
            viewHolder.nameView.setText(TextUtils.isEmpty(lock.getLocation()) ? context.getString(R.string.location_missing) : lock.getLocation());
            viewHolder.descriptionView.setText("");
        }

        // The description line is replaced when the lock has a description or its device type is 8
        // or 13. Otherwise it keeps the text set just above, which is the address or an empty
        // string.
        if (!TextUtils.isEmpty(lock.getDescription()) || (lock.getDeviceType() == 8 || lock.getDeviceType() == 13)) {
            String description = lock.getDescription();
            // For device type 8 a fixed label is appended after " - ". A description "Front"
            // becomes "Front - " plus the label; a null or empty description becomes the label
            // alone.
            if (lock.getDeviceType() == 8) {
                if (description == null) {
                    description = "";
                } else if (description.length() > 0) {
                    description = description + " - ";
                }
                description = description + "CareLock Med";
            }
            viewHolder.descriptionView.setText(description);
        }

        // Gate locks show only the gate view. isPersonalDorneVex() locks show only the unlock
        // icon. All other locks show both icons, and the filter may then hide one of them.
        if (lock.isGateLock()) {
            viewHolder.gateView.setVisibility(View.VISIBLE);
            viewHolder.lockIcon.setVisibility(View.GONE);
            viewHolder.unlockIcon.setVisibility(View.GONE);
        } else if (lock.isPersonalDorneVex()) {
            viewHolder.gateView.setVisibility(View.GONE);
            viewHolder.lockIcon.setVisibility(View.GONE);
            viewHolder.unlockIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.gateView.setVisibility(View.GONE);
            viewHolder.lockIcon.setVisibility(View.VISIBLE);
            viewHolder.unlockIcon.setVisibility(View.VISIBLE);

            if (filter == LockSearchFragment.LockFilter.ONLY_LOCK) {
                viewHolder.unlockIcon.setVisibility(View.GONE);
            } else if (filter == LockSearchFragment.LockFilter.ONLY_UNLOCK) {
                viewHolder.lockIcon.setVisibility(View.GONE);
            }
        }

        // Listeners are set on every bind, and each set replaces the previous one, so a reused row
        // always acts on its current item. The gate view and the unlock icon both unlock.
        viewHolder.gateView.setOnClickListener(v -> {
            ((LockActionHandler) listener).onUnlockClicked(lockItem);
        });

        viewHolder.lockIcon.setOnClickListener(v -> {
            ((LockActionHandler) listener).onLockClicked(lockItem);
        });

        viewHolder.unlockIcon.setOnClickListener(v -> {
            ((LockActionHandler) listener).onUnlockClicked(lockItem);
        });

        // The 0.3 alpha also makes the action views unclickable. The else branch restores full
        // alpha and clickability, which a reused row needs after it was dimmed.
        if (searchActive && !items.contains(lockItem)) {
            setItemAlpha(viewHolder, 0.3f, false);
        } else { //normal
            setItemAlpha(viewHolder, 1f, true);
        }
    }

    /**
     * Changes only the three action views; the name and description text keep their look.
     */
    public final void setItemAlpha(ViewHolder holder, float level, boolean enabled) {
        holder.lockIcon.setAlpha(level);
        holder.unlockIcon.setAlpha(level);
        holder.gateView.setAlpha(level);

        holder.lockIcon.setClickable(enabled);
        holder.unlockIcon.setClickable(enabled);
        holder.gateView.setClickable(enabled);

    }

    public static class ViewHolder {
        public TextView nameView;
        public TextView descriptionView;
        public View gateView;
        public ImageView lockIcon;
        public ImageView unlockIcon;
    }

    public interface LockClickListener {

    }
}
