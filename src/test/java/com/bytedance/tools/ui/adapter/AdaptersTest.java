/*
 * Robolectric tests of four list adapters and the rit detail screen, each calling getView directly
 * with a throwaway ListView as parent. Recycling checks pass a previous row back as convertView
 * and expect that same view back, refilled, so leftover text or icons from the earlier item would
 * fail the asserts. The helpers read rows by id: text for a TextView, iconOf for the resource a
 * status icon was loaded from, extraOf for a RitItemView's second child, and markedRow for the
 * single row whose choiceMark is visible.
 */
package com.bytedance.tools.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.altevio.xsscsj.R;
import com.bytedance.tools.ui.ui.ToolRitDetailActivity;
import com.bytedance.tools.ui.view.RitItemView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import tool.kit.core.model.ChoiceItem;
import tool.kit.core.model.ContentItem;
import tool.kit.core.model.NamedItem;
import tool.kit.core.model.RitEntry;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    private Activity activity;
    private ListView list;

    @Before
    public void openAList() {
        // A bare Activity gives the adapters a Context and lets the started detail intent be read
        // back through its shadow.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Only a parent for getView; just the last test attaches an adapter to it.
        list = new ListView(activity);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private int iconOf(View row) {
        // getCreatedFromResId gives the resource id the drawable was inflated from, so icons are
        // compared as R.drawable ids.
        return shadowOf(((ImageView) row.findViewById(R.id.statusIcon)).getDrawable()).getCreatedFromResId();
    }

    private String extraOf(View row) {
        // Index 1 is the extra text because RitItemView adds the title first.
        return ((TextView) ((RitItemView) row).getChildAt(1)).getText().toString();
    }

    private int markedRow(BaseAdapter adapter) {
        // -1 means no row is marked; the assert inside the loop fails on a second marked row, so
        // the result is the only marked index.
        int marked = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each position gets a fresh row (convertView null), so no mark can carry over from
            // another position.
            if (adapter.getView(i, null, list).findViewById(R.id.choiceMark).getVisibility() == View.VISIBLE) {
                assertEquals(-1, marked);
                marked = i;
            }
        }
        return marked;
    }

    @Test
    public void aRitRowShowsItsNameAndOpensTheDetailOfTheEntryItNowShows() {
        RitListAdapter adapter = new RitListAdapter(activity, Arrays.asList(new RitEntry("splash", "info A"), new RitEntry("banner", "info B")));
        View row = adapter.getView(0, null, list);
        assertEquals("splash", text(row, R.id.ritItemTitle));
        // Row 0 is reused for position 1; the click below must then open the entry the row now
        // shows, banner with "info B", not splash.
        assertSame(row, adapter.getView(1, row, list));
        assertEquals("banner", text(row, R.id.ritItemTitle));
        // The click starts an activity; its intent is replayed into ToolRitDetailActivity, whose
        // content's first child holds the info.
        row.findViewById(R.id.ritItemContainer).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        Activity detail = Robolectric.buildActivity(ToolRitDetailActivity.class, intent).setup().get();
        ViewGroup content = detail.findViewById(android.R.id.content);
        assertEquals("info B", ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void mixedRowsShowTheStatusIconOrTheCustomViewAlsoWhenRecycled() {
        // Items 0 and 1 are type 0 status rows with values "1" and "0"; items 2 and 3 are type 1
        // custom rows with extra text.
        MixedItemAdapter adapter = new MixedItemAdapter(activity, Arrays.asList(
                new ContentItem("wifi", "1", 0, null), new ContentItem("gps", "0", 0, null),
                new ContentItem("rit", null, 1, "extra A"), new ContentItem("rit 2", null, 1, "extra B")));
        View status = adapter.getView(0, null, list);
        assertEquals("wifi", text(status, R.id.itemTitle));
        assertEquals(R.drawable.status_on, iconOf(status));
        // Reusing the wifi row for gps must switch status_on to status_off; the next two lines
        // check a fresh gps row and reuse back to wifi.
        adapter.getView(1, status, list);
        assertEquals("gps", text(status, R.id.itemTitle));
        assertEquals(R.drawable.status_off, iconOf(status));
        assertEquals(R.drawable.status_off, iconOf(adapter.getView(1, null, list)));
        assertEquals(R.drawable.status_on, iconOf(adapter.getView(0, status, list)));
        // A type 1 row is a RitItemView: child 0 the title, child 1 the extra.
        RitItemView custom = (RitItemView) adapter.getView(2, null, list);
        assertEquals("extra A", extraOf(custom));
        // Position 3 must reuse the custom view and refill both its title and its extra in place.
        assertSame(custom, adapter.getView(3, custom, list));
        assertEquals("rit 2", ((TextView) custom.getChildAt(0)).getText().toString());
        assertEquals("extra B", extraOf(custom));
    }

    @Test
    public void titleSubtitleRowsShowTitleAndValueAlsoWhenRecycled() {
        // Both items are type 0, but this adapter shows value as a subtitle rather than as an
        // icon.
        TitleSubtitleAdapter adapter = new TitleSubtitleAdapter(activity, Arrays.asList(
                new ContentItem("version", "1.0", 0, null), new ContentItem("channel", "store", 0, null)));
        View row = adapter.getView(0, null, list);
        assertEquals("1.0", text(row, R.id.itemSubtitle));
        // Reuse must update title and subtitle together.
        adapter.getView(1, row, list);
        assertEquals("channel", text(row, R.id.itemTitle));
        assertEquals("store", text(row, R.id.itemSubtitle));
    }

    @Test
    public void onlyTheSelectedRowIsMarkedAndTheSelectionFollowsSetSelectedAndSetItems() {
        List<NamedItem> names = Arrays.asList(new NamedItem("a"), new NamedItem("b"), new NamedItem("c"));
        SingleChoiceAdapter single = new SingleChoiceAdapter(activity, names);
        // Before any setSelected call, row 0 is the marked one.
        assertEquals(0, markedRow(single));
        single.setSelected(2);
        assertEquals(2, markedRow(single));
        assertSame(names.get(2), single.getSelectedItem());

        SelectableListAdapter selectable = new SelectableListAdapter(activity, Arrays.asList(new ChoiceItem("x"), new ChoiceItem("y")));
        selectable.setSelected(1);
        assertEquals(1, markedRow(selectable));
        List<ChoiceItem> next = Arrays.asList(new ChoiceItem("p"), new ChoiceItem("q"), new ChoiceItem("r"));
        // The new list replaces the old while the selected index 1 carries over, so the selection
        // becomes next.get(1), "q".
        selectable.setItems(next);
        // Attaching makes the ListView read getCount, which must be the new size, 3.
        list.setAdapter(selectable);
        assertEquals(3, list.getCount());
        assertEquals("r", text(selectable.getView(2, null, list), R.id.choiceText));
        assertSame(next.get(1), selectable.getSelectedItem());
    }
}
