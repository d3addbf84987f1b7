/*
 * Binary tree node with an int value, two child links and two flags; toString prints the value and
 * flags but not the children.
 */
package easy.launcher;

public final class TreeNode {
    public int value;
    public TreeNode left;
    public TreeNode right;
    public boolean canBeFilled = false;
    public boolean leaf = false;

    @Override
    public final String toString() {
        return "[leaf=" + leaf + ", value=" + value + ", canBeFill=" + canBeFilled + "]";
    }
}
