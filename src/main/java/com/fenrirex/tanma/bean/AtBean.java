/*
 * Keeps a half-open character range and the arithmetic an input box uses to shift it, test edits
 * against it and snap a cursor to one of its ends.
 */
package com.fenrirex.tanma.bean;

/**
 * 输入框中一段@内容的范围 [from, to)
 */
public class AtBean {

    private int from;
    private int to;

    public AtBean(int from, int to) {
        this.from = from;
        this.to = to;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getTo() {
        return to;
    }

    public void setTo(int to) {
        this.to = to;
    }

    /**
     * 整段范围前后平移 offset 个字符
     */
    public void setOffset(int offset) {
        from += offset;
        to += offset;
    }

    //区间[start, end)落在这个范围内部（不含两端）
    public boolean isWrappedBy(int start, int end) {
        // Example: for [2, 6), a start of 3 gives true, while start 2 with end 6 gives false
        // because the boundaries do not count.
        return (start > from && start < to) || (end > from && end < to);
    }

    //区间[start, end)与这个范围完全重合
    public boolean isEqual(int start, int end) {
        return (from == start && to == end) || (from == end && to == start);
    }

    //光标 value 离哪一端更近就落到哪一端
    public int getAnchorPosition(int value) {
        // Example: for [2, 6), value 4 gives 2 - 2 = 0 and snaps to 6, while value 3 gives 1 - 3 =
        // -2 and snaps to 2, so a tie goes to the end.
        if ((value - from) - (to - value) >= 0) {
            return to;
        } else {
            return from;
        }
    }
}
