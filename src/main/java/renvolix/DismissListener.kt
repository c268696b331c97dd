package renvolix

/**
 * The cancel button of TTFragment's upgrade dialog (kind 7): the dialog is already dismissed when
 * it runs, so nothing is left to do.
 */
class DismissListener(val kind: Int) : ZeroArgFunction<Any> {
    override fun invoke(): Any = Unit
}
