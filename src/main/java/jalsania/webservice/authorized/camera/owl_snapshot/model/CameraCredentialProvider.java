package jalsania.webservice.authorized.camera.owl_snapshot.model;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.BasicSessionCredentials;

/**
 * Hands AWSIotMqttManager the temporary session credentials the backend issued for one camera.
 */
public class CameraCredentialProvider implements AWSCredentialsProvider {

    private final CameraCredentials credentials;

    public CameraCredentialProvider(CameraCredentials credentials) {
        this.credentials = credentials;
    }

    @Override
    public AWSCredentials getCredentials() {
        // Builds a new object on each call from the same three values. Temporary keys are refused
        // without their session token, so all three must travel together.
        return new BasicSessionCredentials(
                credentials.getAccessKeyId(),
                credentials.getSecretAccessKey(),
                credentials.getSessionToken());
    }

    @Override
    public void refresh() {
        // the credentials are fixed for the session; new ones come with the next getAuthToken call
    }
}
