/*
 * Binds a two-level navigation menu to an ExpandableListView. Headers come from listDataHeader by
 * position, and each header's children are looked up in listDataChild with the header object
 * itself as the key. Group rows switch colour, padding, arrow and icon according to hasChildren,
 * and an expanded group posts a scroll of MainActivity.nestedScrollView to the bottom. The row at
 * group 1, child 1 carries a switch whose checked state is reloaded from VelbetorSharedPreference
 * on each bind and whose clicks go to MainActivity.clickToggle, so the context must be a
 * MainActivity. Ids are plain positions and are declared unstable.
 */
package velbetor.uyloo.com.velbetor.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import velbetor.uyloo.com.velbetor.activity.MainActivity;
import velbetor.uyloo.com.velbetor.networkhandler.VelbetorSharedPreference;
import velbetor.uyloo.com.velbetor.util.UtilityMethods;
import velbetor.uyloo.com.velbetor.wrapper.MenuModel;

import com.galbeto.velbetor.R;

import java.util.HashMap;
import java.util.List;

public class MenuExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * Reassigned to the switch in the row at group 1, child 1 every time that row is bound. A
     * measuring pass also binds rows, so this may be a switch that is not on screen.
     */
    public static SwitchCompat notificationSwitch;
    private Context context;
    private List<MenuModel> listDataHeader;
    /**
     * Keyed by the same MenuModel instances held in listDataHeader, so lookups depend on
     * MenuModel's equals and hashCode. A header with no entry yields null here.
     */
    private HashMap<MenuModel, List<MenuModel>> listDataChild;

    public MenuExpandableListAdapter(Context context, List<MenuModel> listDataHeader,
                                     HashMap<MenuModel, List<MenuModel>> listChildData) {
        this.context = context;
        this.listDataHeader = listDataHeader;
        this.listDataChild = listChildData;
    }

    @Override
    public MenuModel getChild(int groupPosition, int childPosititon) {
        // Fetches the header's child list and indexes into it with no check for a missing entry,
        // so it should only be called for positions within what getChildrenCount reported.
        return listDataChild.get(listDataHeader.get(groupPosition)).get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {

        final String childText = getChild(groupPosition, childPosition).menuName;
        final int childImage = getChild(groupPosition, childPosition).icon;

        // Rows are recycled, so convertView may come from any earlier child. Every widget state
        // set below has to be set on both branches, which is why the switch is hidden explicitly
        // for all other rows.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so the inflater applies no layout params from the root
            // of list_group_child.
            convertView = infalInflater.inflate(R.layout.list_group_child, null);
        }

        TextView txtListChild = (TextView) convertView
                .findViewById(R.id.lblListItem);
        ImageView ivImage = (ImageView) convertView
                .findViewById(R.id.ivImage);
        SwitchCompat sNotification = (SwitchCompat) convertView
                .findViewById(R.id.sNotification);

        // The switch is tied to a fixed position, so reordering the menu moves it to whatever item
        // lands at group 1, child 1.
        if (groupPosition==1 && childPosition==1){
            notificationSwitch=sNotification;
            // The checked state is taken from the stored preference on every bind rather than
            // carried over from the recycled view.
            if (VelbetorSharedPreference.getInstance(context).isShowNotification()){
                sNotification.setChecked(true);
            }else {
                sNotification.setChecked(false);
            }
            sNotification.setVisibility(View.VISIBLE);
            // Casts context to MainActivity when tapped; any other context type throws
            // ClassCastException. A recycled view keeps this listener, but the switch is hidden on
            // every other row.
            sNotification.setOnClickListener(v -> {
                ((MainActivity)context).clickToggle();
            });
        }else {
            sNotification.setVisibility(View.GONE);
        }
        ivImage.setImageResource(childImage);
        txtListChild.setText(childText);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A header with no child list reports zero children instead of failing, so a header can be
        // stored without an entry in listDataChild.
        if (this.listDataChild.get(this.listDataHeader.get(groupPosition))==null){
            return 0;
        }
        return this.listDataChild.get(this.listDataHeader.get(groupPosition)).size();
    }

    @Override
    public MenuModel getGroup(int groupPosition) {
        return this.listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions. With hasStableIds false, the list does not expect them to survive
        // data changes.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {

        final String headerTitle = getGroup(groupPosition).menuName;
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_group_header, null);
        }
        TextView txtListHeader = (TextView) convertView
                .findViewById(R.id.lblListHeader);
        ImageView ivArrow = (ImageView) convertView
                .findViewById(R.id.ivArrow);
        ImageView ivIcon = (ImageView) convertView
                .findViewById(R.id.ivImage);
        // The scroll is posted so it runs after the current layout pass. It is requested on every
        // bind of an expanded header, not only when the group first expands.
        if (isExpanded){
            MainActivity.nestedScrollView.post(() -> {
                MainActivity.nestedScrollView.fullScroll(View.FOCUS_DOWN);
            });
            ivArrow.setImageResource(R.drawable.ic_collapse);
        }else {
            ivArrow.setImageResource(R.drawable.ic_expand);
        }
        txtListHeader.setText(headerTitle);
        // A header with children gets a coloured background, margin_8 padding on all sides, white
        // text and the arrow instead of the icon. A leaf header gets a white background, a wider
        // margin_10 left padding, gray text and the icon instead of the arrow. Both branches set
        // every property because the view may be recycled from the other kind.
        if (getGroup(groupPosition).hasChildren){
            txtListHeader.setBackgroundColor(UtilityMethods.getColor(context,R.color.darkmagenta));
            txtListHeader.setPadding((int) context.getResources().getDimension(R.dimen.margin_8),(int) context.getResources().getDimension(R.dimen.margin_8),(int) context.getResources().getDimension(R.dimen.margin_8),(int) context.getResources().getDimension(R.dimen.margin_8));
            ivArrow.setVisibility(View.VISIBLE);
            ivIcon.setVisibility(View.GONE);
            txtListHeader.setTextColor(UtilityMethods.getColor(context,R.color.white));
        }else {
            txtListHeader.setBackgroundColor(UtilityMethods.getColor(context,R.color.white));
            txtListHeader.setPadding((int) context.getResources().getDimension(R.dimen.margin_10),(int) context.getResources().getDimension(R.dimen.margin_8),(int) context.getResources().getDimension(R.dimen.margin_8),(int) context.getResources().getDimension(R.dimen.margin_8));
            txtListHeader.setTextColor(UtilityMethods.getColor(context,R.color.gray_600));
            ivArrow.setVisibility(View.GONE);
            ivIcon.setVisibility(View.VISIBLE);
        }
        return convertView;

    }

    @Override
    public boolean hasStableIds() {
        // False means the ids from getGroupId and getChildId are treated as positions, not as
        // lasting identities.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row is selectable.
        return true;
    }

}
