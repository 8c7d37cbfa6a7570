// Stand-in for the J2EE MVC framework (com.iplanet.jato): thrown when the response is already
// produced; the request cycle stops without displaying a page.
package com.iplanet.jato;

public class CompleteRequestException extends RuntimeException {
    public CompleteRequestException() {
    }
}
