/*
 * Defines a person record that can be parcelled and synced, with owner, editor, viewer and deleter
 * lists. Changes never mutate in place: each helper returns a modified copy. Fields are written to
 * and read from a Parcel in one fixed order, so the two methods must stay in step.
 */
package com.pellavan.android.data.model.person

import android.os.Parcel
import android.os.Parcelable
import app.dao.Ownable
import app.dao.Syncable
import java.util.Date
import java.util.UUID

data class Person(
        override val id: UUID,
        val ataId: String,
        val cpsaId: String,
        override val creatorId: String?,
        override var deletedAt: Date?,
        val deleterIds: List<String>,
        override val editorIds: List<String>,
        val email: String,
        val firstName: String,
        val isClubMember: Boolean,
        val lastName: String,
        val nssaNscaId: String,
        val otherId: String,
        val phone: String,
        override val updatedAt: Date,
        val usactlId: String,
        val viewerIds: List<String>
) : Parcelable, Syncable, Ownable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Person> {
            // Reads fields in exactly the order writeToParcel writes them; reordering either side
            // shifts every later value. Only creatorId and deletedAt may come back null; the other
            // reads assert non-null.
            override fun createFromParcel(source: Parcel) = Person(
                    source.readSerializable() as UUID, source.readString()!!,
                    source.readString()!!, source.readString(),
                    source.readSerializable() as Date?, source.createStringArrayList()!!,
                    source.createStringArrayList()!!, source.readString()!!,
                    source.readString()!!, source.readInt() != 0,
                    source.readString()!!, source.readString()!!, source.readString()!!,
                    source.readString()!!, source.readSerializable() as Date, source.readString()!!,
                    source.createStringArrayList()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<Person?>(size)
        }
    }

    fun addingEditor(userId: String): Person {
        // plusElement appends without checking, so adding an existing editor id stores it twice.
        return this.copy(editorIds = editorIds.plusElement(userId))
    }

    fun addingViewer(userId: String): Person {
        return this.copy(viewerIds = viewerIds.plusElement(userId))
    }

    /**
     * The deletion date is set only when there is no creator or the caller is the creator.
     * Otherwise only the deleter is recorded: with creatorId "a" and byUserId "b", deletedAt stays
     * unchanged and deleterIds gains "b".
     */
    fun deleting(deletedAt: Date, byUserId: String?): Person {
        var person = this.copy()
        if (creatorId == null || byUserId == creatorId) {
            person = person.copy(deletedAt = deletedAt)
        }
        if (byUserId != null) {
            person = person.copy(deleterIds = deleterIds.plusElement(byUserId))
        }
        return person
    }

    override fun describeContents() = 0

    /**
     * When both names are empty, this returns an empty string.
     */
    val fullName: String get() {
        return when {
            firstName.isEmpty() -> lastName
            lastName.isEmpty() -> firstName
            else -> "$firstName $lastName"
        }
    }

    fun removingDeleter(userId: String): Person {
        // Drops every occurrence of userId, including duplicates left by repeated adds.
        return this.copy(deleterIds = deleterIds.filter { it != userId })
    }

    fun updating(updatedAt: Date): Person {
        return this.copy(updatedAt = updatedAt)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(id)
        out.writeString(ataId)
        out.writeString(cpsaId)
        out.writeString(creatorId)
        out.writeSerializable(deletedAt)
        out.writeStringList(deleterIds)
        out.writeStringList(editorIds)
        out.writeString(email)
        out.writeString(firstName)
        // Boolean stored as 1 or 0, and read back as true for any non-zero value.
        out.writeInt((if (isClubMember) 1 else 0))
        out.writeString(lastName)
        out.writeString(nssaNscaId)
        out.writeString(otherId)
        out.writeString(phone)
        out.writeSerializable(updatedAt)
        out.writeString(usactlId)
        out.writeStringList(viewerIds)
    }
}
