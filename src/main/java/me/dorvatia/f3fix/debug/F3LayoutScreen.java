/*
 * A settings screen lists the configurable debug HUD lines in three sections: left side, right
 * side and hidden. Each line can be moved up or down, switched to the other side, or shown and
 * hidden. Button clicks write straight into HudLineConfig and then only flag the list as dirty.
 * The list rebuilds every row from the config on its next render, so each row's labels and enabled
 * states are fixed when it is built. Typing in the search box rebuilds the list at once. init
 * builds the header, list and footer inside one HeaderAndFooterLayout, then repositionElements
 * sizes the list to fit it.
 */
package me.dorvatia.f3fix.debug;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ContainerObjectSelectionList;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.FocusableTextWidget;
import net.minecraft.client.gui.components.MultiLineTextWidget;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.components.debug.DebugScreenEntries;
import net.minecraft.client.gui.components.debug.DebugScreenEntry;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.layouts.HeaderAndFooterLayout;
import net.minecraft.client.gui.layouts.LayoutSettings;
import net.minecraft.client.gui.layouts.LinearLayout;
import net.minecraft.client.gui.layouts.SpacerElement;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.screens.debug.DebugOptionsScreen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

import org.jspecify.annotations.Nullable;

/**
 * Controls for the F3 HUD layout. Each row carries its own order, side, and visibility controls.
 */
public class F3LayoutScreen extends DebugOptionsScreen {
    private static final Component TITLE = Component.translatable("debug.options.title");
    private static final Component SUBTITLE =
            Component.translatable("debug.options.warning").withColor(0xFFDF5050);
    private static final Component SEARCH = Component.translatable("debug.options.search")
            .withStyle(EditBox.SEARCH_HINT_STYLE);
    private static final Component RESET = Component.literal("Reset Layout");

    /**
     * The two numbers are the header and footer heights; the list's top and height are taken from
     * this layout.
     */
    private final HeaderAndFooterLayout layout = new HeaderAndFooterLayout(this, 61, 33);
    /**
     * Both fields stay null until init runs, so code that uses them outside init checks for null
     * first.
     */
    private @Nullable LayoutList list;
    private @Nullable EditBox searchBox;

    @Override
    protected void init() {
        LinearLayout header = layout.addToHeader(LinearLayout.vertical().spacing(8));

        // The list is created before the title row because its fixed row width of 350 sizes the
        // spacer and the search box, each 350 / 3 = 116 pixels wide.
        LayoutList list = new LayoutList();
        this.list = list;
        int rowWidth = list.getRowWidth();

        LinearLayout title = LinearLayout.horizontal().spacing(8);
        title.addChild(new SpacerElement(rowWidth / 3, 1));
        title.addChild(new StringWidget(TITLE, this.font), title.newCellSettings().alignVerticallyMiddle());
        // Passing the previous box lets the new one keep its text when init runs again, for
        // example after a resize.
        searchBox = new EditBox(this.font, 0, 0, rowWidth / 3, 20, searchBox, SEARCH);
        searchBox.setResponder(list::updateSearch);
        searchBox.setHint(SEARCH);
        // Applies any carried-over query to the freshly built list right away, because the
        // responder fires only on later edits.
        list.updateSearch(searchBox.getValue());
        title.addChild(searchBox);
        header.addChild(title, LayoutSettings::alignHorizontallyCenter);

        header.addChild(
                new MultiLineTextWidget(SUBTITLE, this.font).setMaxWidth(rowWidth).setCentered(true),
                LayoutSettings::alignHorizontallyCenter);

        layout.addToContents(list);

        LinearLayout footer = layout.addToFooter(LinearLayout.horizontal().spacing(4));
        footer.addChild(Button.builder(RESET, b -> {
            // resetToDefaults also saves the file and updates the vanilla debug statuses; the list
            // then rebuilds on its next render.
            HudLineConfig.resetToDefaults();
            list.markDirty();
        }).width(120).build());
        AbstractWidget guiScaleButton = this.minecraft.options.debugGuiScale().createButton(this.minecraft.options);
        guiScaleButton.setWidth(110);
        footer.addChild(guiScaleButton);
        footer.addChild(Button.builder(CommonComponents.GUI_DONE, b -> this.onClose()).width(60).build());

        // Must come after every child is added, because it registers each widget in the layout
        // with the screen for drawing and input.
        layout.visitWidgets(this::addRenderableWidget);
        this.repositionElements();
    }

    @Override
    protected void repositionElements() {
        // Arranging first keeps the header and content heights current before the list reads them
        // to size itself.
        layout.arrangeElements();
        if (list != null) {
            list.updateSize(this.width, layout);
        }
    }

    @Override
    protected void setInitialFocus() {
        // Focuses the search box so typing filters at once; the guard covers a call before init
        // has created the box.
        if (searchBox != null) {
            this.setInitialFocus(searchBox);
        }
    }

    /**
     * Common base that lets the list hold section headers and line rows together.
     */
    private abstract static class Row extends ContainerObjectSelectionList.Entry<Row> {
    }

    /**
     * Bold, underlined section title that draws a background only while it has focus.
     */
    private class HeaderRow extends Row {
        private final FocusableTextWidget widget;

        HeaderRow(String label) {
            this.widget = FocusableTextWidget.builder(
                            Component.literal(label).withStyle(ChatFormatting.BOLD, ChatFormatting.UNDERLINE),
                            F3LayoutScreen.this.font)
                    .alwaysShowBorder(false)
                    .backgroundFill(FocusableTextWidget.BackgroundFill.ON_FOCUS)
                    .build();
        }

        @Override
        public void extractContent(GuiGraphicsExtractor graphics, int mouseX, int mouseY, boolean hovered, float a) {
            // Centred again every frame because the list moves rows as it scrolls; with content
            // width 350 and a 50-wide label, x is contentX + 150.
            this.widget.setPosition(
                    this.getContentX() + this.getContentWidth() / 2 - this.widget.getWidth() / 2,
                    this.getContentYMiddle() - this.widget.getHeight() / 2);
            this.widget.extractRenderState(graphics, mouseX, mouseY, a);
        }

        @Override
        public List<? extends GuiEventListener> children() {
            return List.of(this.widget);
        }

        @Override
        public List<? extends NarratableEntry> narratables() {
            return List.of(this.widget);
        }
    }

    /**
     * Holds one configurable line: its name, an "mc" tag for the minecraft namespace, and four
     * buttons. Every click changes HudLineConfig and then calls changed(), so the whole list is
     * rebuilt on the next frame rather than this row being updated.
     */
    private class EntryRow extends Row {
        private static final int ARROW_WIDTH = 16;
        private static final int SIDE_WIDTH = 44;
        private static final int VISIBILITY_WIDTH = 40;
        private static final int GAP = 4;

        private final String name;
        private final boolean vanilla;
        private final boolean allowed;
        private final Button up;
        private final Button down;
        private final Button side;
        private final Button visibility;
        private final List<AbstractWidget> children;

        /**
         * first and last say whether the line sits at the top or bottom of its side, which
         * disables the matching arrow. Hidden rows pass true for both.
         */
        EntryRow(Identifier id, boolean first, boolean last) {
            HudLineConfig.Placement placement = HudLineConfig.get(id);
            boolean visible = placement != null;

            DebugScreenEntry entry = DebugScreenEntries.getEntry(id);
            // false when the id has no registered entry or is not allowed under reduced debug
            // info; it only greys the name, and the buttons still work.
            this.allowed = entry != null && entry.isAllowed(F3LayoutScreen.this.minecraft.showOnlyReducedInfo());
            this.name = prettyName(id);
            this.vanilla = id.getNamespace().equals("minecraft");

            // Reordering only works inside a side.
            this.up = Button.builder(Component.literal("\u25B2"), b -> {
                        // Swaps the line with its neighbour above in the same side and renumbers
                        // that side.
                        HudLineConfig.move(id, -1);
                        F3LayoutScreen.this.changed();
                    })
                    .size(ARROW_WIDTH, 16)
                    .build();
            this.down = Button.builder(Component.literal("\u25BC"), b -> {
                        HudLineConfig.move(id, 1);
                        F3LayoutScreen.this.changed();
                    })
                    .size(ARROW_WIDTH, 16)
                    .build();

            // The label reflects the placement when the row was built; "-" marks a hidden line.
            Component sideLabel = Component.literal(
                    !visible ? "-" : placement.side() == HudLineConfig.Side.LEFT ? "Left" : "Right");
            this.side = Button.builder(sideLabel, b -> {
                        // Reads the placement again at click time instead of using the captured
                        // one; if the line has become hidden, the click does nothing.
                        HudLineConfig.Placement current = HudLineConfig.get(id);
                        if (current == null) {
                            return;
                        }
                        HudLineConfig.Side other = current.side() == HudLineConfig.Side.LEFT
                                ? HudLineConfig.Side.RIGHT
                                : HudLineConfig.Side.LEFT;
                        // Switching sides appends the line to the end of the other side; if that
                        // side's highest order is 30, the line gets 40.
                        HudLineConfig.set(id, new HudLineConfig.Placement(other, HudLineConfig.nextOrder(other)));
                        F3LayoutScreen.this.changed();
                    })
                    .size(SIDE_WIDTH, 16)
                    .build();

            // Toggling removes the placement, which hides the line, or appends the line to the end
            // of the left side. set also saves and updates the vanilla statuses.
            this.visibility = Button.builder(CommonComponents.optionStatus(visible), b -> {
                        if (HudLineConfig.get(id) != null) {
                            HudLineConfig.set(id, null);
                        } else {
                            HudLineConfig.set(
                                    id,
                                    new HudLineConfig.Placement(
                                            HudLineConfig.Side.LEFT, HudLineConfig.nextOrder(HudLineConfig.Side.LEFT)));
                        }
                        F3LayoutScreen.this.changed();
                    })
                    .size(VISIBILITY_WIDTH, 16)
                    .build();

            // Hidden rows can't reorder or change sides — they're not on a side yet.
            this.up.active = visible && !first;
            this.down.active = visible && !last;
            this.side.active = visible;

            // One list serves both input handling and narration.
            this.children = List.of(this.up, this.down, this.side, this.visibility);
        }

        @Override
        public void extractContent(GuiGraphicsExtractor graphics, int mouseX, int mouseY, boolean hovered, float a) {
            int x = this.getContentX();
            int y = this.getContentY();
            Font font = F3LayoutScreen.this.font;

            // Buttons are laid out right to left from the content's right edge. With contentX 0
            // and width 350: visibility at 310, side at 262, down at 242, and up at 226, touching
            // down with no gap.
            this.visibility.setPosition(x + this.getContentWidth() - VISIBILITY_WIDTH, y);
            this.side.setPosition(this.visibility.getX() - GAP - SIDE_WIDTH, y);
            this.down.setPosition(this.side.getX() - GAP - ARROW_WIDTH, y);
            this.up.setPosition(this.down.getX() - ARROW_WIDTH, y);

            // The text is shifted down 5 pixels to sit beside the 16-pixel buttons, and it is grey
            // when the entry is not allowed.
            graphics.text(font, this.name, x, y + 5, this.allowed ? 0xFFFFFFFF : 0xFF808080);
            if (this.vanilla) {
                // The tag goes 6 pixels past the end of the name.
                graphics.text(font, "mc", x + font.width(this.name) + 6, y + 5, 0xFF808080);
            }
            for (AbstractWidget child : this.children) {
                child.extractRenderState(graphics, mouseX, mouseY, a);
            }
        }

        @Override
        public List<? extends GuiEventListener> children() {
            return this.children;
        }

        @Override
        public List<? extends NarratableEntry> narratables() {
            return this.children;
        }
    }

    /**
     * Rows are 20 pixels tall, and the list starts below the header.
     */
    private class LayoutList extends ContainerObjectSelectionList<Row> {
        private String search = "";
        /**
         * Set by button clicks. The rebuild, which replaces every row including the one just
         * clicked, waits for the next render instead of running inside the click.
         */
        private boolean dirty = false;

        LayoutList() {
            super(
                    F3LayoutScreen.this.minecraft,
                    F3LayoutScreen.this.width,
                    F3LayoutScreen.this.layout.getContentHeight(),
                    F3LayoutScreen.this.layout.getHeaderHeight(),
                    20);
            // search starts empty here, so the first build shows every row.
            this.rebuild();
        }

        public int getRowWidth() {
            return 350;
        }

        @Override
        public void extractWidgetRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float a) {
            // The flag is cleared before the rebuild so one change triggers exactly one rebuild.
            if (this.dirty) {
                this.dirty = false;
                this.rebuild();
            }
            super.extractWidgetRenderState(graphics, mouseX, mouseY, a);
        }

        void markDirty() {
            this.dirty = true;
        }

        void updateSearch(String value) {
            // The query is stored lowercased and trimmed; matchesSearch lowercases the pretty name
            // so the two compare alike.
            this.search = value.toLowerCase(Locale.ROOT).trim();
            this.rebuild();
        }

        void rebuild() {
            // The scroll position is saved before clearing and restored at the end, so a rebuild
            // does not jump back to the top.
            double scroll = this.scrollAmount();
            // Focus is dropped before the entries are cleared so it does not point at a discarded
            // row.
            this.setFocused(null);
            this.clearEntries();

            addSection("Left side", HudLineConfig.visibleSorted(HudLineConfig.Side.LEFT));
            addSection("Right side", HudLineConfig.visibleSorted(HudLineConfig.Side.RIGHT));

            // Everything not on a side, sorted alphabetically.
            List<Identifier> hidden = new ArrayList<>();
            // Hidden means a configurable line with no placement that matches the current search.
            for (Identifier id : F3Entries.configurableEntries()) {
                if (HudLineConfig.get(id) == null && matchesSearch(id)) {
                    hidden.add(id);
                }
            }
            // Sorted by the displayed name, so the order matches what the user reads.
            hidden.sort(Comparator.comparing(F3LayoutScreen::prettyName));
            if (!hidden.isEmpty()) {
                this.addEntry(new HeaderRow("Hidden"));
                for (Identifier id : hidden) {
                    this.addEntry(new EntryRow(id, true, true));
                }
            }

            this.setScrollAmount(scroll);
        }

        private void addSection(String label, List<Identifier> ids) {
            // A section with no matches is left out, header included.
            List<Identifier> filtered = ids.stream().filter(this::matchesSearch).toList();
            if (filtered.isEmpty()) {
                return;
            }
            this.addEntry(new HeaderRow(label));
            for (Identifier id : filtered) {
                // The position comes from the unfiltered side, so arrows reflect the real order.
                // When a search shows only the third of five lines, both of its arrows stay
                // active.
                int index = ids.indexOf(id);
                this.addEntry(new EntryRow(id, index == 0, index == ids.size() - 1));
            }
        }

        private boolean matchesSearch(Identifier id) {
            // An empty query matches everything. The raw path is tested, and so is the lowercased
            // pretty name, so "glass lighting" with a space matches fabric_glass_lighting.
            return this.search.isEmpty()
                    || id.getPath().contains(this.search)
                    || prettyName(id).toLowerCase(Locale.ROOT).contains(this.search);
        }
    }

    /** "fabric_glass_lighting" -> "Fabric Glass Lighting". Tidy enough for a list column. */
    private static String prettyName(Identifier id) {
        String path = id.getPath();
        StringBuilder sb = new StringBuilder(path.length());
        // upper starts true to capitalise the first character. Each underscore becomes a space and
        // capitalises the next character, and other characters pass through unchanged, so "a__b"
        // becomes "A  B".
        boolean upper = true;
        for (char c : path.toCharArray()) {
            if (c == '_') {
                sb.append(' ');
                upper = true;
            } else {
                sb.append(upper ? Character.toUpperCase(c) : c);
                upper = false;
            }
        }
        return sb.toString();
    }

    /**
     * Only flags the list; it rebuilds on its next render.
     */
    private void changed() {
        if (list != null) {
            list.markDirty();
        }
    }
}
