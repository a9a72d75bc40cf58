/*
 * Mutable holder for a total, an offset and a limit, which EpgDataMapper passes unchanged to the
 * label factory when it builds channel labels.
 */
package app.epg.model;

public final class EpgOffsets {
    private int total;
    private int offset;
    private int limit;

    public final int getTotal() {
        return total;
    }

    public final int getOffset() {
        return offset;
    }

    public final int getLimit() {
        return limit;
    }

    public final void setTotal(int value) {
        total = value;
    }

    public final void setOffset(int value) {
        offset = value;
    }

    public final void setLimit(int value) {
        limit = value;
    }
}
