/*
 * Animation mode taking its spec from MotionSpecs.createSpec() at construction, with equality,
 * hash and text based only on that spec.
 */
package easy.launcher

class AutoAnimationSpec : AnimationMode {

    override val animationSpec: MotionSpec? = MotionSpecs.createSpec()

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AutoAnimationSpec) {
            return false
        }
        // Equal when both specs match, including both null.
        return animationSpec == other.animationSpec
    }

    override fun hashCode(): Int = animationSpec?.hashCode() ?: 0

    override fun toString(): String = "Auto(animationSpec=$animationSpec)"
}
