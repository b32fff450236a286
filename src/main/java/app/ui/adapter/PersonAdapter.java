/*
 * Lists Person records from Realm results, with optional word search, first-letter section headers
 * and lock, NFC and camera indicators. search builds a query from the stored collection and swaps
 * in the filtered results. search and updatePersons then rebuild sectionMap, which bindView reads
 * to choose the single row per letter that shows the header. sortByLastName drives both the
 * section key and the displayed name, so the two agree. Subclasses supply the row icon through
 * getIconResource.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppUtils;

import io.realm.Case;
import io.realm.RealmCollection;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import se.dravavia.android.network.dtos.LockDto;
import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.models.LockInfo;
import se.dravavia.utforarapp.data.models.Person;

public abstract class PersonAdapter extends ViewHolderRealmAdapter<Person, PersonAdapter.PersonViewHolder> {

    /**
     * Holds the last filter passed to search, or null; updatePersons reapplies it to new data.
     */
    public String filterText;
    /**
     * Maps an uppercase first letter to the first person, in adapter order, whose name starts with
     * it.
     */
    public HashMap<String, Person> sectionMap = new HashMap<>();
    public boolean showSections;
    public boolean showLocks;
    public List<Person> inactivePersons;
    public boolean sortByLastName;
    public boolean showCamera;

    public PersonAdapter(
            Context context,
            RealmResults<Person> persons,
            List<Person> inactivePersons,
            boolean showSections,
            boolean showLocks,
            boolean showCamera) {
        super(context, R.layout.list_item_person, persons);
        this.showSections = showSections;
        this.showLocks = showLocks;
        this.inactivePersons = inactivePersons;
        this.sortByLastName = false;
        this.showCamera = showCamera;
        if (persons != null) {
            buildSectionIndex();
        }
    }

    public void search(String filter) {
        String[] filterStrings;
        filterText = filter;
        // A null filter throws here. Consecutive spaces give empty words, which are still passed
        // to the query.
        filterStrings = filter.split(" ");
        for (int i = 0; i < filterStrings.length; i++) {
            filterStrings[i] = AppUtils.capitalize(filterStrings[i]);
        }
        // The query starts from collection, which updateRealmData leaves unchanged, so each search
        // filters the full data set rather than the previous results; searching "an" and then "bo"
        // tests "bo" against everyone.
        RealmCollection<Person> collection = this.collection;
        RealmQuery<Person> query;
        if (collection == null) {
            query = null;
        } else {
            query = collection.d();
        }
        // Name, Address and SSN are compared ignoring case, while AlarmCode must match case
        // exactly.
        if (query != null) {
            // Each word has to match the name, address, SSN or alarm code
            for (String filterString : filterStrings) {
                query.a();
                query.c("Name", filterString, Case.INSENSITIVE);
                query.C();
                query.c("Address", filterString, Case.INSENSITIVE);
                query.C();
                query.c("SSN", filterString, Case.INSENSITIVE);
                query.C();
                query.c("AlarmCode", filterString, Case.SENSITIVE);
                query.f();
            }
            updateRealmData(query.j());
            buildSectionIndex();
        }
    }

    /**
     * Keeps the first person seen for each letter; rows anna, Adam, Bo give A→anna and B→Bo. A
     * null or empty name throws in substring.
     */
    public final void buildSectionIndex() {
        if (showSections) {
            sectionMap.clear();
            for (Person person : adapterData) {
                String name;
                if (sortByLastName) {
                    name = person.getLastName();
                } else {
                    name = person.getName();
                }
                String sectionName = name.substring(0, 1).toUpperCase(Locale.US);
                if (!sectionMap.containsKey(sectionName)) {
                    sectionMap.put(sectionName, person);
                }
            }
        }
    }

    /**
     * super.updateData is ViewHolderRealmAdapter's override, so collection is set to the new
     * results before the stored filter is reapplied to them.
     */
    public void updatePersons(RealmResults<Person> persons, List<Person> inactivePersons) {
        this.inactivePersons = inactivePersons;
        super.updateData(persons);
        if (filterText != null) {
            search(filterText);
        }
        buildSectionIndex();
    }

    @Override
    public void bindView(Person person, PersonViewHolder holder, int position) {
        String personName;
        if (sortByLastName) {
            personName = String.format("%s %s", person.getLastName(), person.getFirstName());
        } else {
            personName = person.getName();
        }
        if (inactivePersons != null && inactivePersons.contains(person)) {
            personName = String.format("%s (%s)", personName, context.getString(R.string.person_inactive));
        }
        holder.title.setText(personName);
        if (!TextUtils.isEmpty(person.getAddress())) {
            holder.subtitle.setVisibility(View.VISIBLE);
            holder.subtitle.setText(person.getAddress());
        } else {
            holder.subtitle.setVisibility(View.GONE);
        }
        // Uses the same first letter as buildSectionIndex, since a last-name-first display starts
        // with the last name and the inactive suffix comes after the name. Only the stored person
        // shows the letter, and every other row hides it, which recycled rows need.
        if (showSections) {
            String sectionName = personName.substring(0, 1).toUpperCase(Locale.US);
            if (sectionMap.get(sectionName) != null && sectionMap.get(sectionName).equals(person)) {
                holder.sectionLetter.setText(sectionName);
                holder.sectionLetter.setVisibility(View.VISIBLE);
            } else {
                holder.sectionLetter.setVisibility(View.GONE);
            }
        }
        if (showLocks) {
            // Every indicator is hidden first because a recycled row may still show the icons of a
            // previous person.
            holder.sharedLock.setVisibility(View.GONE);
            holder.personalLock.setVisibility(View.GONE);
            holder.medicalLock.setVisibility(View.GONE);
            holder.nfcTag.setVisibility(View.GONE);
            holder.camera.setVisibility(View.GONE);

            // Each status starts at OK and keeps the highest ordinal seen, so after statuses at
            // ordinals 0, 2 and 1 the icon shows the ordinal-2 status. Gate locks and personal
            // locks are tracked separately.
            LockDto.BatteryStatus gateLockBatteryStatus = LockDto.BatteryStatus.OK;
            LockDto.BatteryStatus personalLockBatteryStatus = LockDto.BatteryStatus.OK;
            for (LockInfo lockInfo : person.getLocks()) {
                LockDto.BatteryStatus status = lockInfo.getBattStatus();
                if (lockInfo.isGateLock()) {
                    if (status.ordinal() > gateLockBatteryStatus.ordinal()) {
                        gateLockBatteryStatus = status;
                    }
                    AppUtils.setBatteryIcon(gateLockBatteryStatus, holder.sharedLock, 516);
                } else if (lockInfo.getDeviceType() == 8 || lockInfo.getDeviceType() == 13) {
                    AppUtils.setBatteryIcon(status, holder.medicalLock, 354);
                } else {
                    if (status.ordinal() > personalLockBatteryStatus.ordinal()) {
                        personalLockBatteryStatus = status;
                    }
                    AppUtils.setBatteryIcon(personalLockBatteryStatus, holder.personalLock, 236);
                }
            }

            if (!TextUtils.isEmpty(person.getRFID()) || !TextUtils.isEmpty(person.getRFIDSecond())) {
                holder.nfcTag.setVisibility(View.VISIBLE);
            }
            if (person.isHasCamera() && showCamera) {
                holder.camera.setVisibility(View.VISIBLE);
            }
        }
    }

    public abstract int getIconResource();

    public static class PersonViewHolder {
        public TextView title;
        public TextView sectionLetter;
        public TextView subtitle;
        public ImageView sharedLock;
        public ImageView personalLock;
        public ImageView medicalLock;
        public ImageView icon;
        public View nfcTag;
        public View camera;
    }
}
