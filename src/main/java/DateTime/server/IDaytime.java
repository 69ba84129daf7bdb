package DateTime.server;

import com.sun.management.viper.Service;
import com.sun.management.viper.services.AuthorizationException;

import java.rmi.RemoteException;

/***************************************************
 *
 * File:         IDaytime.java
 *
 * Summary:      An interface for the daytime server; used to
 *               set/reset date and/or time.
 *
 *************************************************/

public interface IDaytime extends Service {
    /**
     * Sets the server's date from the given string; every method here may throw RemoteException
     * from the remote call or AuthorizationException when the caller is not permitted.
     */
    public void setDate(String date)
    		throws RemoteException, AuthorizationException;

    /**
     * Sets the server's time from the given string.
     */
    public void setTime(String time)		
		throws RemoteException, AuthorizationException;

    public String getTime()	
		throws RemoteException, AuthorizationException;

    public String getDate()	
		throws RemoteException, AuthorizationException;
}
