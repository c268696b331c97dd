package com.garrilia.story.album.loader;

import android.content.Context;
import android.os.Bundle;

import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import renvolix.FileHelper;
import renvolix.ItemChecker;
import kotlin.jvm.internal.Intrinsics;
import renvolix.Pair2;
import kotlin.jvm.internal.TypeIntrinsics;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public final class SelectionManager {
    public static final String KEY_SAVED_STATE = StringDecoder.decode("");
    public static final String KEY_SELECTED_ITEMS = StringDecoder.decode("");
    public static final String KEY_ITEM_INDEXES = StringDecoder.decode("");
    public static final String KEY_LIMIT = StringDecoder.decode("");
    public static final String KEY_ALL_ITEMS = StringDecoder.decode("");
    public static final String KEY_SELECTION_TYPE = StringDecoder.decode("");
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
    private final Context context;
    private int maxCount;
    private HashMap<Item, Integer> itemIndexMap;
    private LinkedHashSet<Item> selectedItems;
    private int selectionType;
    private final ArrayList<Item> allItems;

    // Recomputes the selection type from the remaining items: 1 images, 2 videos, 3 mixed.
    private final void updateSelectionType() {
        LinkedHashSet<Item> items = this.selectedItems;
        Intrinsics.checkNotNull(items);
        boolean hasImage = false;
        boolean hasVideo = false;
        for (Item item : items) {
            if (item.isImage() && !hasImage) {
                hasImage = true;
            }
            if (item.isVideo() && !hasVideo) {
                hasVideo = true;
            }
        }
        if (hasImage && hasVideo) {
            this.selectionType = 3;
        } else if (hasImage) {
            this.selectionType = 1;
        } else if (hasVideo) {
            this.selectionType = 2;
        }
    }

    public final ArrayList<Item> getAllItems() {
        return allItems;
    }

    public final void setMaxCount(int value) {
        if (value < 1) {
            value = 1;
        }

        this.maxCount = value;
    }

    public final void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            this.selectedItems = new LinkedHashSet<>();
            this.itemIndexMap = new HashMap<>();
        } else {
            List<Item> selectedList = savedInstanceState.getParcelableArrayList(KEY_SELECTED_ITEMS);
            Serializable serializable = savedInstanceState.getSerializable(KEY_ITEM_INDEXES);
            HashMap<Item, Integer> itemIndexes;
            if (serializable != null) {
                itemIndexes = (HashMap<Item, Integer>) serializable;
            } else {
                itemIndexes = new HashMap<>();
            }

            this.itemIndexMap = itemIndexes;
            LinkedHashSet<Item> selectedItem;

            if (selectedList == null) {
                selectedItem = new LinkedHashSet<>();
            } else {
                selectedItem = new LinkedHashSet<>(selectedList);
            }

            this.selectedItems = selectedItem;
            this.selectionType = savedInstanceState.getInt(KEY_SELECTION_TYPE, 0);
            ArrayList<Item> all = savedInstanceState.getParcelableArrayList(KEY_ALL_ITEMS);
            if (all != null) {
                this.allItems.addAll(all);
            }

        }
    }

    public final boolean addItem(final Item item) {

        if (isTypeConflict(item)) {
            String message = StringDecoder.decode("");
            throw new IllegalArgumentException(message.toString());
        }

        LinkedHashSet<Item> items = this.selectedItems;
        Intrinsics.checkNotNull(items);
        boolean added = items.add(item);
        if (added) {
            HashMap<Item, Integer> indexMap = this.itemIndexMap;
            if (indexMap != null) {
                LinkedHashSet<Item> currentItems = this.selectedItems;
                Intrinsics.checkNotNull(currentItems);
                indexMap.put(item, currentItems.size() - 1);
            }

            int type = this.selectionType;
            if (type == 0) {
                if (item.isImage()) {
                    this.selectionType = 1;
                } else if (item.isVideo()) {
                    this.selectionType = 2;
                }
            } else if (type == 1) {
                if (item.isVideo()) {
                    this.selectionType = 3;
                }
            } else if (type == 2 && item.isImage()) {
                this.selectionType = 3;
            }
        }

        return added;
    }

    public final int getItemCount() {
        return this.allItems.size();
    }

    public final void saveState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, StringDecoder.decode(""));
        if (this.selectedItems != null) {
            outState.putParcelableArrayList(KEY_SELECTED_ITEMS, new ArrayList<>(this.selectedItems));
        }

        HashMap<Item, Integer> indexMap = this.itemIndexMap;
        if (indexMap != null) {
            outState.putSerializable(KEY_ITEM_INDEXES, indexMap);
        }

        outState.putParcelableArrayList(KEY_ALL_ITEMS, this.allItems);
        outState.putInt(KEY_SELECTION_TYPE, this.selectionType);
    }

    public final boolean removeItem(Item item) {

        boolean removed = this.selectedItems == null ? false : TypeIntrinsics.asMutableCollection(this.selectedItems).remove(item);

        if (removed) {
            HashMap<Item, Integer> indexMap = this.itemIndexMap;
            if (indexMap != null) {
                TypeIntrinsics.asMutableMap(indexMap).remove(item);
                LinkedHashSet<Item> items = this.selectedItems;
                Intrinsics.checkNotNull(items);
                Iterator<Item> iterator = items.iterator();
                Intrinsics.checkNotNullExpressionValue(iterator, StringDecoder.decode(""));
                int index = 0;

                // Re-number the remaining items in selection order.
                while (iterator.hasNext()) {
                    Item next = iterator.next();
                    HashMap<Item, Integer> currentMap = this.itemIndexMap;
                    Intrinsics.checkNotNull(currentMap);
                    currentMap.put(next, index);
                    index++;
                }
            }

            LinkedHashSet<Item> remaining = this.selectedItems;
            Intrinsics.checkNotNull(remaining);
            if (remaining.size() == 0) {
                this.selectionType = 0;
            } else if (this.selectionType == 3) {
                this.updateSelectionType();
            }
        }

        return removed;
    }

    public final boolean isFull() {
        return this.getItemCount() == this.getMaxCount();
    }

    public final boolean containsItem(Item testItem) {

        boolean contains = false;

        if (testItem != null && this.selectedItems != null) {
            LinkedHashSet<Item> items = this.selectedItems;
            Intrinsics.checkNotNull(items);

            if ((items.contains(testItem))) {
                contains = true;
            } else {
                items = this.selectedItems;
                Intrinsics.checkNotNull(items);
                Iterator<Item> iterator = items.iterator();
                Intrinsics.checkNotNullExpressionValue(iterator, StringDecoder.decode(""));

                while (iterator.hasNext()) {
                    Item item = iterator.next();
                    if (item.mediaId == -3L && Intrinsics.areEqual(item.path, testItem.path)) {
                        return true;
                    }
                }
            }
        }

        return contains;
    }

    public final int getMaxCount() {
        return this.maxCount;
    }

    public final AlertMessage validateItem(Item item) {

        if (isFull()) {
            String message = this.context.getString(R.string.new_error_over_count, this.getMaxCount());
            Intrinsics.checkNotNullExpressionValue(message, StringDecoder.decode(""));
            return new AlertMessage(message);
        } else {
            return isTypeConflict(item)
                    ? new AlertMessage(context.getString(R.string.error_type_conflict))
                    : fileExists(item)
                    ? ItemChecker.checkItem(context, item)
                    : new AlertMessage(context.getString(R.string.tips_file_not_exist));
        }
    }

    public final int getSelectedCount() {
        LinkedHashSet<Item> items = this.selectedItems;
        Intrinsics.checkNotNull(items);
        return items.size();
    }

    public final boolean isTypeConflict(Item item) {
        return false;
    }

    public final Pair2<Integer, Integer> countByType() {

        int imageCount = 0;
        int otherCount = 0;

        for (Item item : this.allItems) {
            if (item.isImage()) {
                imageCount++;
            } else {
                otherCount++;
            }
        }

        return new Pair2<>(imageCount, otherCount);
    }

    public final boolean fileExists(Item item) {

        Intrinsics.checkNotNullParameter(item, StringDecoder.decode(""));
        String path = FileHelper.getFilePath(this.context, item.getContentUri());
        CharSequence pathText = path;
        boolean emptyPath = pathText == null || pathText.length() == 0;

        return !emptyPath && (new File(path)).exists();
    }

    public SelectionManager(Context context) {

        super();

        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        this.context = context;
        this.allItems = new ArrayList<>();
        this.maxCount = 1;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
