/*
 * Holds a styleable attribute id array for a flow layout and the index of each attribute within
 * that array. Code reading a TypedArray obtained with FlowLayout passes these indices to look
 * values up.
 */
package easy.launcher;

public abstract class FlowLayoutAttrs {

    /**
     * TypedArray lookups go by position, so inserting or reordering ids here shifts the meaning of
     * every index field below.
     */
    public static int[] FlowLayout = new int[]{16842927, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969526, 2130969699};
    public static int FlowLayout_android_gravity = 0;
    public static int FlowLayout_flChildSpacing = 1;
    public static int FlowLayout_flChildSpacingForLastRow = 2;
    public static int FlowLayout_flFlow = 3;
    public static int FlowLayout_flMaxRows = 4;
    public static int FlowLayout_flMinChildSpacing = 5;
    public static int FlowLayout_flRowSpacing = 6;
    public static int FlowLayout_flRowVerticalGravity = 7;
    public static int FlowLayout_flRtl = 8;
    public static int FlowLayout_itemSpacing = 9;
    public static int FlowLayout_lineSpacing = 10;
}
