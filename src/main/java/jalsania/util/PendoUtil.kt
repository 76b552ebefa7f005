/*
 * Builds visitor and account property maps from the user repository and the app's product string,
 * then starts a Pendo session keyed by the person and company ids. Optional fields are added only
 * when usable: the tier when non-null, the name when not blank, and the email when non-null and
 * containing '@'.
 */
package jalsania.util

import jalsania.repositories.UserCredentialRepo
import android.content.Context
import com.evneza.R
import sdk.pendo.io.Pendo

class PendoUtil {

    companion object {

        @JvmStatic
        fun startSession(context: Context, userRepo: UserCredentialRepo) {

            val agentProperties = hashMapOf<String, Any>()

            if (userRepo.serviceTier != null) {
                agentProperties["planLevel"] = userRepo.serviceTier
            }
            agentProperties["brand"] = context.getString(R.string.product)

            val visitorProperties = hashMapOf<String, Any>()

            if (userRepo.fullName.isNotBlank()) {
                visitorProperties["name"] = userRepo.fullName
            }

            if (userRepo.email != null) {
                if (userRepo.email.contains("@")) {
                    visitorProperties["email"] = userRepo.email
                }
            }

            Pendo.startSession(userRepo.personId.toString(), userRepo.companyId.toString(), visitorProperties, agentProperties)
        }
    }

}
