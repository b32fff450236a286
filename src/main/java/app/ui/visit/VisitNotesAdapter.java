/*
 * Expandable list adapter over a list of NoteGroup entries. Each group row shows its group Note's
 * relative time, personnel and text, with an arrow reflecting expansion, and each child row shows
 * one child Note's text. Because NoteGroup puts the group object first among its children,
 * expanding a group repeats the group note's text as its first child row. Both group and children
 * are cast to Note, so every object in a NoteGroup must be a Note.
 */
package app.ui.visit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppUtils;

import java.util.ArrayList;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.models.Note;

public class VisitNotesAdapter extends BaseExpandableListAdapter {
    public LayoutInflater inflater;
    public final Context context;

    public ArrayList<NoteGroup> groups;

    public VisitNotesAdapter(Context context, ArrayList<NoteGroup> groups) {
        this.context = context;
        this.groups = groups;

        inflater = LayoutInflater.from(context);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they stay stable only while groups and children keep their
        // order.
        return true;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final Note child = (Note) getChild(groupPosition, childPosition);

        // Recycled rows are reused as given; only a missing view is inflated, without attaching it
        // to parent.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_note, parent, false);
        }

        TextView note = (TextView) convertView.findViewById(R.id.note);

        note.setText(child.getText());

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null child list counts as zero children rather than throwing.
        return groups.get(groupPosition).children != null ? groups.get(groupPosition).children.size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition).group;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_message, parent, false);
        }
        TextView received = (TextView) convertView.findViewById(R.id.received);
        TextView sender = (TextView) convertView.findViewById(R.id.sender);
        TextView title = (TextView) convertView.findViewById(R.id.title);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.imageView);

        final Note note = (Note) groups.get(groupPosition).group;

        // The time is formatted relative to the present, with the localized R.string.now text
        // passed in for formatRelativeTime to use.
        String time = AppUtils.formatRelativeTime(
                note.getTime(),
                context.getString(R.string.now),
                false);
        received.setText(time);
        sender.setText(note.getPersonnel());
        title.setText(note.getText());

        if (isExpanded) {
            imageView.setImageResource(R.drawable.ic_list_arrow_down);
        } else {
            imageView.setImageResource(R.drawable.ic_list_arrow_right);
        }

        return convertView;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).children.get(childPosition);
    }
}
