package flc.ast.bean;

/**
 * A pair of signs matched on the mate tab: the pink pick on the left, the blue pick on the right,
 * with their logos as drawable resource ids.
 */
public class MateRecord {
    public String nameLeft;
    public String nameRight;
    public int logoLeft;
    public int logoRight;

    public MateRecord(String nameLeft, String nameRight, int logoLeft, int logoRight) {
        this.nameLeft = nameLeft;
        this.nameRight = nameRight;
        this.logoLeft = logoLeft;
        this.logoRight = logoRight;
    }
}
