/*
 * Turns a DiffUtil result into single-item removals, insertions and changes that can be applied
 * one after another. The constructor seeds afterPositions with old indices and afterChanges with
 * UNCHANGED markers, then lets the diff call back into this object: removals move old indices into
 * removedPositions, insertions add -1 and INSERTED markers, and changes store their payload.
 * dispatchUpdatesTo then emits removals, insertions and changes in that order. A diff that reports
 * moves makes the constructor throw.
 */
package com.drabelix.androidcore.utils;

import android.util.Log;

import androidx.recyclerview.widget.BatchingListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.ranges.RangesKt;

public final class SortedDiffResult implements ListUpdateCallback {

    @NotNull
    public static final String TAG = "SortedDiffResult";

    private final ArrayList<Integer> removedPositions;
    private final ArrayList<Integer> afterPositions;
    private final ArrayList<Object> afterChanges;

    public static final class Companion {
        private Companion() {
        }
    }

    public static final Companion Companion = new Companion();

    /* Before <=> Removed */
    /* After <=> Inserted || Unchanged */

    private static final class INSERTED {
        public static final INSERTED INSTANCE = new INSERTED();

        private INSERTED() {
        }
    }

    static final class UNCHANGED {
        public static final UNCHANGED INSTANCE = new UNCHANGED();

        private UNCHANGED() {
        }
    }

    public SortedDiffResult(int count, @NotNull DiffUtil.DiffResult diffResult) {
        this.removedPositions = new ArrayList<>();
        // Each slot holds the old index of the item now at that position, or -1 if it was
        // inserted; for count 3 it starts as [0, 1, 2].
        this.afterPositions = new ArrayList<>(count);
        this.afterChanges = new ArrayList<>(count);

        kotlin.collections.CollectionsKt
                .toCollection(RangesKt.until(0, count), this.afterPositions);

        kotlin.sequences.SequencesKt
                .toCollection(kotlin.sequences.SequencesKt
                        .take(kotlin.sequences.SequencesKt
                                .generateSequence(UnchangedSupplier.INSTANCE), count), this.afterChanges);

        // The diff calls back into this object here, so both lists must already be filled to count
        // entries before this line.
        diffResult.dispatchUpdatesTo(this);
    }

    public final void dispatchUpdatesTo(@NotNull ListUpdateCallback callback) {
        // Batching lets neighbouring single-item events merge into ranges; dispatchLastEvent at
        // the end flushes whatever is still pending.
        final BatchingListUpdateCallback out = callback instanceof BatchingListUpdateCallback
                ? (BatchingListUpdateCallback) callback
                : new BatchingListUpdateCallback(callback);

        // Removals go out first, in descending order of old position, each one with a
        // count of one.
        for (Integer integer : kotlin.collections.CollectionsKt.sortedDescending(this.removedPositions)) {
            final int i = integer;
            Log.v(TAG, "out.onRemoved(" + i + ")");
            // Going from the highest index down means each removal never shifts the old positions
            // still waiting to be removed.
            out.onRemoved(i, 1);
        }

        final Iterator<Integer> it0 = this.afterPositions.iterator();
        int i = 0;

        while (it0.hasNext()) {
            final Integer item = it0.next();
            final int i1 = (i++);
            final int delta = item;

            if (i1 < 0) kotlin.collections.CollectionsKt.throwIndexOverflow();

            // Insertions use final positions in ascending order. E.g. old [A,B,C] becoming [A,D,C]
            // leaves afterPositions [0,-1,2] and removedPositions [1], so out gets onRemoved(1)
            // giving [A,C], then onInserted(1) giving [A,D,C].
            if (delta < 0) {
                Log.v(TAG, "out.onInserted(" + i1 + ")");
                out.onInserted(i1, 1);
            }
        }

        final Iterator<Object> changeIterator = this.afterChanges.iterator();
        int j = 0;

        while (changeIterator.hasNext()) {
            final Object item = changeIterator.next();
            final int position = (j++);

            if (position < 0) kotlin.collections.CollectionsKt.throwIndexOverflow();

            // Only slots overwritten by onChanged are reported, with the stored payload at its
            // final position; a null payload also counts as a change.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(item, UNCHANGED.INSTANCE) && !kotlin.jvm.internal.Intrinsics.areEqual(item, INSERTED.INSTANCE)) {
                Log.v(TAG, "out.onChanged(" + position + ")");
                out.onChanged(position, 1, item);
            }
        }

        out.dispatchLastEvent();
    }

    @Override
    public void onChanged(int position, int count, @Nullable Object tag) {
        Log.v(TAG, "in.onChanged(" + position + ", " + count + ")");
        List<Object> fill = this.afterChanges.subList(position, position + count);

        Collections.fill(fill, tag);
    }

    @Override
    public void onInserted(int position, int count) {
        Log.v(TAG, "in.onInserted(" + position + ", " + count + ")");
        int endPosition = position + count;

        int pos = position;

        while (pos < endPosition) {
            this.afterPositions.add(pos, -1);
            this.afterChanges.add(pos, INSERTED.INSTANCE);
            pos++;
        }
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        throw new UnsupportedOperationException("onMoved not supported");
    }

    @Override
    public void onRemoved(int position, int count) {
        Log.v(TAG, "in.onRemoved(" + position + ", " + count + ")");
        int endPosition = position + count;

        // The old indices go to removedPositions before both lists drop the range, so removals can
        // later be replayed against the old list.
        List<Integer> removed = this.afterPositions.subList(position, endPosition);
        kotlin.collections.CollectionsKt.toCollection(removed, this.removedPositions);

        this.afterPositions.subList(position, endPosition).clear();
        this.afterChanges.subList(position, endPosition).clear();
    }
}
