package velbetor.uyloo.com.velbetor.wrapper;

/**
 * A drawer menu entry. Top-menu entries and group children carry an icon resource; group headers
 * are marked isGroup and, when they hold children, hasChildren (they are then keys of the
 * header-to-children map, so identity equality is kept).
 */
public class MenuModel {

    public String menuName;
    public boolean hasChildren, isGroup;
    public int icon;

    public MenuModel(String menuName, int icon) {
        this.menuName = menuName;
        this.icon = icon;
    }

    public MenuModel(String menuName, boolean isGroup, boolean hasChildren, int icon) {
        this.menuName = menuName;
        this.isGroup = isGroup;
        this.hasChildren = hasChildren;
        this.icon = icon;
    }
}
