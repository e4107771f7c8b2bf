/*
 * Checks which block entities get a floating text label and where it sits. The helpers place or
 * break a block at height 64 in the server level and return its live entities, each printed as
 * text, x, y, z and tags, in the order they were added. A named chest or barrel shows one label
 * 1.25 above the block's base, either at its centre or over a double chest's seam. Breaking and
 * reloading must remove, move or keep that label.
 */
package link.grady.visibleChestNames;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1299;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_8113;

import org.junit.jupiter.api.Test;

// Runs with the loader agent: the mixins are woven and the entrypoint has run, as in the game.
class VisibleChestNamesTest {
    /**
     * A label's tag set prints as [visible-chest-names-text], and the extra ] closes the whole
     * list, so TAG only fits the last entity printed.
     */
    private static final String TAG = " [visible-chest-names-text]]";
    private final class_3218 level = new class_3218();

    private String place(int x, int z, String kind, String name) {
        level.place(new class_2338(x, 64, z), kind, name == null ? null : new class_2561(name));
        return level.entities.values().toString();
    }

    private String breakAt(int x, int z) {
        level.breakBlock(new class_2338(x, 64, z));
        return level.entities.values().toString();
    }

    @Test
    void namedChestGetsOneLabelAboveIt() {
        assertEquals("[]", place(5, 0, "chest", null));
        // The centre of block (0, 64, 0) is 0.5, 0.5, and 65.25 sits 0.25 over its top at 65. The
        // chest at x 5 is not adjacent, so it stays single.
        assertEquals("[\"Loot\" 0.5 65.25 0.5" + TAG, place(0, 0, "chest", "Loot"));
        class_8113 display = (class_8113) level.entities.values().iterator().next();
        assertEquals(class_8113.class_8114.field_42409, display.billboard);
    }

    @Test
    void onlyNamedContainersGetALabelAndALiveOneIsKept() {
        assertEquals("[]", place(0, 0, "barrel", null));
        assertEquals("[]", place(2, 0, "block", "Sign"));
        place(4, 0, "barrel", "Tools");
        UUID id = level.entities.keySet().iterator().next();
        // Placing the same named barrel again swaps in a new block entity, yet the one label and
        // its id stay.
        assertEquals("[\"Tools\" 4.5 65.25 0.5" + TAG, place(4, 0, "barrel", "Tools"));
        assertEquals(id, level.entities.keySet().iterator().next());
    }

    @Test
    void doubleChestLabelSitsOverTheSeam() {
        // The new half at x 1 defers to the old one.
        place(0, 0, "chest", "Loot");
        // The seam is the mean of the block centres 0.5 and 1.5.
        assertEquals("[\"Loot\" 1.0 65.25 0.5" + TAG, place(1, 0, "chest", null));
    }

    @Test
    void newHalfClaimsThePartnersLabelAndName() {
        place(0, 5, "chest", "Tools");
        // From x -1 the partner lies east, so the new half carries the label, which keeps Tools
        // and sits at the seam, x 0.0.
        assertEquals("[\"Tools\" 0.0 65.25 5.5" + TAG, place(-1, 5, "chest", "Spare"));
    }

    @Test
    void onlyATaggedLabelWithAnotherNameIsReplaced() {
        place(0, 0, "chest", "Old");
        class_8113.class_8123 untagged = new class_8113.class_8123(class_1299.field_42457, level);
        untagged.method_48911(new class_2561("Sign"));
        untagged.method_5814(1.0, 65.25, 0.5);
        level.method_8649(untagged);
        // The untagged display at the seam is left and printed first, since it was added first;
        // the tagged Old label is gone.
        assertEquals("[\"Sign\" 1.0 65.25 0.5 [], \"New\" 1.0 65.25 0.5" + TAG, place(1, 0, "chest", "New"));
    }

    @Test
    void breakingRemovesOrMovesTheLabel() {
        place(4, 4, "barrel", "Tools");
        assertEquals("[]", breakAt(4, 4));
        // The named half at x 1 defers, so it holds no label id and finds its label near the block.
        place(0, 0, "chest", null);
        place(1, 0, "chest", "Loot");
        // The partner turns single, so the label moves to its centre, 1.5.
        assertEquals("[\"Loot\" 1.5 65.25 0.5" + TAG, breakAt(0, 0));
        assertEquals("[]", breakAt(1, 0));
    }

    @Test
    void labelIdIsSavedAndReadBack() throws Exception {
        place(4, 4, "barrel", "Tools");
        UUID id = level.entities.keySet().iterator().next();
        assertEquals(Map.of("LabelMSB", id.getMostSignificantBits(), "LabelLSB", id.getLeastSignificantBits()),
                level.reload(new class_2338(4, 64, 4)));
        assertEquals("[\"Tools\" 4.5 65.25 4.5" + TAG, level.entities.values().toString());
        assertEquals("[]", breakAt(4, 4));
        place(8, 8, "block", "Sign");
        assertEquals(Map.of(), level.reload(new class_2338(8, 64, 8)));
    }
}
