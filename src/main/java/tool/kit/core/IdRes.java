package tool.kit.core;

import com.altevio.xsscsj.R;

/**
 * Ids of the adapters' row views.
 */
public final class IdRes {
    public static final int ritItemContainer = R.id.ritItemContainer;
    public static final int ritItemTitle = R.id.ritItemTitle;
    public static final int choiceText = R.id.choiceText;
    public static final int choiceMark = R.id.choiceMark;
    public static final int itemTitle = R.id.itemTitle;
    public static final int itemSubtitle = R.id.itemSubtitle;
    public static final int statusIcon = R.id.statusIcon;

    private IdRes() {}
}
