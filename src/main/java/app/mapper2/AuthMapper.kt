/*
 * Converts dataremote2 auth and member responses into domain2 models; note conversion is offered
 * both on the object and as an extension.
 */
package app.mapper2

import com.torronor.majica.dataremote2.mapper.toAppsflyer
import com.torronor.majica.dataremote2.response.auth.NoteResponse
import com.torronor.majica.dataremote2.response.member.PasswordUpdateResponse
import com.torronor.majica.domain2.model.Note
import com.torronor.majica.domain2.model.auth.PasswordUpdate

/**
 * Maps the password update response of the dataremote2 service to its domain model.
 */
object AuthMapper {
    /**
     * Only the appsflyer field is carried over, converted by the dataremote2 toAppsflyer
     * extension.
     */
    fun toPasswordUpdate(response: PasswordUpdateResponse): PasswordUpdate =
        PasswordUpdate(appsflyer = response.appsflyer.toAppsflyer())

    /**
     * JvmStatic lets Java call AuthMapper.toNote without going through INSTANCE.
     */
    @JvmStatic
    fun toNote(response: NoteResponse): Note = Note(description = response.description, title = response.title)
}

fun NoteResponse.toNote(): Note = AuthMapper.toNote(this)
