/*
 * Edit rights of an item: the static isOwnedBy decides, and isEditableBy calls it with the item
 * itself.
 */
package app.dao

interface Ownable {
    val creatorId: String?
    val editorIds: List<String>

    /** Whether the user may change this item (see OwnableHelpers.isOwnedBy). */
    fun isEditableBy(userId: String): Boolean = OwnableHelpers.isOwnedBy(this, userId)

    class OwnableHelpers {
        companion object {
            @JvmStatic
            fun isOwnedBy(ownable: Ownable, userId: String): Boolean {
                // No creator means anyone may edit; otherwise only the creator or a listed editor,
                // compared as exact strings.
                if(ownable.creatorId == null
                    || userId == ownable.creatorId
                    || ownable.editorIds.contains(userId)) {
                    return true
                }
                return false
            }
        }
    }
}
