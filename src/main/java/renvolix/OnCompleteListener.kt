package renvolix

/**
 * Told once, after a share call has reported success.
 */
fun interface OnCompleteListener {
    fun onComplete()
}
