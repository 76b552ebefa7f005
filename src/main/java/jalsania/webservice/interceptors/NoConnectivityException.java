/*
 * An IOException with a fixed message, so it travels OkHttp's call path like any other network
 * failure.
 */
package jalsania.webservice.interceptors;

import java.io.IOException;

public class NoConnectivityException extends IOException
{
    @Override
    public String getMessage()
    {
        return "No connectivity exception";
    }
}
