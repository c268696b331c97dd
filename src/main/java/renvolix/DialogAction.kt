package renvolix

/**
 * The new-user recommend dialog's callbacks (TemplateMainFragment.checkNewUserDialog): kind 11 runs
 * when the dialog shows and records it as shown, so it is offered once; kind 10, on back, has
 * nothing to add to the dismiss that the dialog does itself.
 */
class DialogAction(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        if (kind == 11) {
            MmkvStore.putValue(true, "sp_key_new_user_recommend_dialog_shown")
        }
        return Unit
    }
}
