package com.sun.web.admin.security;

import org.mozilla.jss.util.Password;
import org.mozilla.jss.util.PasswordCallback;
import org.mozilla.jss.util.PasswordCallbackInfo;

/**
 * Supplies one fixed password to JSS and never offers a second one.
 */
public class DBPasswordCallback implements PasswordCallback {
  private char[] passchars = null;

  /** 
  * Creates a new instance of DBPasswordCallback.
  */
  public DBPasswordCallback(String password) {
    // A null or empty password becomes an empty char array, so passchars is never null.
    if (password != null && password.length() != 0) {
      int len = password.length();
      passchars = new char[len];
      password.getChars(0, len, passchars, 0);
    } else {
      passchars = new char[0];
    }
  }

  /**
   * This function is called when a password is needed.
   */
  public Password getPasswordFirstAttempt(PasswordCallbackInfo info) throws PasswordCallback.GiveUpException {
    return new Password(passchars);
  }

  /**
   * This function is called when the password that was previously
   * returned by getPasswordFirstAttempt() has been found to
   * be incorrect.
   *
   * @throws GiveUpException to indicate that no more passwords should be tried.
   */
  public Password getPasswordAgain(PasswordCallbackInfo info) throws PasswordCallback.GiveUpException {
    // Giving up here means only the single configured password is ever tried.
    throw new PasswordCallback.GiveUpException();
  }
}
