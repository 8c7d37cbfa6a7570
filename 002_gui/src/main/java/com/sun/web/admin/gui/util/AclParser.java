/*
 * Parses ACL text into an ACL object and its entries. parse_acl splits the text into
 * ';'-terminated statements, each made of a tag and a value, and runs a small state machine. A
 * "type" statement opens an authenticate, allow/deny or response entry, the statements after it
 * fill that entry in, and the next top-level tag hands it to ace_save. parse_perm_expr splits
 * permission expressions on a standalone "and" and routes each part by its leading keyword to a
 * user/group, ip/dns or program handler, each ending in parser_add_AV. Broken input sets the evil
 * flags on the ACL or entry, and some cases also throw AdminException.
 */
package com.sun.web.admin.gui.util;

import com.sun.web.admin.exceptions.AdminException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

public class AclParser
{
    /**
     * True when java.version sorts lexicographically after "1.3.0", as "1.4.2" does;
     * parse_iden_expr then consumes one extra token before each quoted value.
     */
    private static boolean doit = false;

    static {
	doit = (System.getProperty("java.version").
		compareTo("1.3.0") > 0);
    }
	
    
    AclParser()
    {
    }

    /**
     * Example: "name foo;type allow;rights read;version 3;" sets Name, opens a PermACE in state
     * 200 and gives it rights "read". "version" is not a state-200 tag, so the state drops to 0,
     * the PermACE is saved, and then Version is set. At most one open entry exists at a time.
     */
    void
	parse_acl(ACL acl, String h) throws AdminException {
	IdenACE i = null;
	PermACE p = null;
	ResponseACE r = null;

	String s;
	// parser state: 100 = authenticate, 200 = allow/deny, 300 = response
	int start = 0;
	int piece = 0;

        int pos, k;
        String tag = "";
        String attrs = "";
        
        String acl_statement = h;
        while (true) {
	    for (k=0; k < acl_statement.length(); k++) {
		    if ( acl_statement.charAt(k) == (char)';')  
			break; 
	    }
		
	    piece = k;
   	    // No ';' remains, so any open entry is saved and parsing ends; text after the last ';' is
   	    // never read.
   	    if (piece == acl_statement.length())
		{
		    ace_save(i, p, r, acl);
		    i = null;
		    p = null;
		    r = null;	    
		    return;
		}

	    s = acl_statement.substring(0, piece);                    
            acl_statement = acl_statement.substring(piece+1, 
					    acl_statement.length());
	    if (s.length() == 0) continue;

	    pos = s.indexOf(" ");
	    // A statement with no space between tag and value marks the ACL broken and is skipped, and
	    // the current state is kept.
	    if (pos < 0) {
		acl.evil = true;
		continue;
	    }
	    tag = s.substring(0, pos).trim();
	    attrs = s.substring(pos + 1).trim();


	    // Inside an open entry, known sub-tags update it. Any other tag sets start to 0, so this
	    // same statement falls through to the top-level handling below.
	    if (start == 100) {
		if (tag.equalsIgnoreCase("attrs")) {
		    i.setAttrs(attrs);
		} else if (tag.equalsIgnoreCase("exprs")) {
		    i.setExprs(this, attrs);
		} else {
		    start = 0;
		}
	    }		

	    if (start == 200) {
		if (tag.equalsIgnoreCase("absolute")) {
		    if (attrs.equalsIgnoreCase("true")) {
			p.setAbsolute(true);
		    } else {
			p.setAbsolute(false);
		    }
		} else if (tag.equalsIgnoreCase("rights")) {
		    p.setRights(attrs);
		} else if (tag.equalsIgnoreCase("exprs")) {
		    p.setExprs(this, attrs);
		} else {
		    start = 0;
		}
	    }		


	    if (start == 300) {
		if (tag.equalsIgnoreCase("attrs")) {
		    // A response needs two words: "attrs code body" calls set_response("code", "body"). A
		    // single word marks the ACL broken but leaves the response open.
		    pos = attrs.indexOf(" ");
		    if (pos < 0) {
			acl.evil = true;
			continue;
		    }
		    r.set_response(attrs.substring(0, pos).trim(), attrs.substring(pos + 1).trim());		
		} else {
		    start = 0;
		}
	    }
	    
	    if (start != 0) {
		continue;
	    }

	    ace_save(i, p, r, acl); i = null; p = null; r = null;

	    if (tag.equalsIgnoreCase("version")) {
		acl.Version = attrs;
	    } else if (tag.equalsIgnoreCase("name")) {
		acl.Name = attrs;		
	    } else if (tag.equalsIgnoreCase("type")) {
		if (attrs.equalsIgnoreCase("authenticate")) {
		    i = new IdenACE();
		    start = 100;
		} else if (attrs.equalsIgnoreCase("allow")) {
		    p = new PermACE();
		    p.setAllow(true);
		    start = 200;
		} else if (attrs.equalsIgnoreCase("deny")) {
		    p = new PermACE();
		    p.setAllow(false);
		    start = 200;
		} else if (attrs.equalsIgnoreCase("response")) {
		    r = new ResponseACE();
		    start = 300;
		} else {
		    acl.evil = true;
		}
	    } else {
		// An unknown top-level tag marks the ACL broken and stops parsing, so later statements are
		// ignored.
		acl.evil = true;
		return;
	    }
        }
    }
    
    

    

    /**
     * PermACEs are appended. The authenticate and response entries go through setters; when a
     * setter returns false, the rejection is only reported on standard output.
     */
    private void
        ace_save(IdenACE i, PermACE p, ResponseACE r, ACL acl) {

	if (i != null) {
	    if (acl.setIdenACE(i) == false) {
		System.out.println("Can't have more than one authenticate statement");
	    }
	    i = null;
	}

        if (p != null) {
	    acl.addPermACE(p);
	    p = null;
	}
       
	if (r != null) {
	    if (acl.setResponseACE(r) == false) {
		System.out.println("Can't have more than one response statement");
	    }
	    r = null;
	}
    }

    /**
     * Maps each byte to one char and stops at the end character or at end of stream; an
     * IOException ends the read and returns what was gathered.
     */
    private String
        getUntil(InputStream instr, char end) {
	int s;
	String r = "";
    
	try {
	    while (true) {
		s = instr.read();
		if (s < 0 || (char)s == end) break;
		r = r + (char)s;
	    }
	} catch (IOException e) {}
    
	return r;
    }    
    

    // parse permissions

    void
	parse_perm_expr(PermACE p, String h) throws AdminException {
	int m;        
	String A = h;
	// Consumes A from the left: a parenthesised group, a program expression, or the text before
	// the next standalone "and" goes to parse_exprs_in_paran, until A is empty or p is marked
	// broken.
	while (true) {
	    if (p.evil) return; // expression is broken
	    A = A.trim();
	    if ((A.length() == 0)) return;
	    
	    if (A.charAt(0) == (char)'(')  {
		// Only the first ')' closes a group, so groups cannot nest. "(user = a) and (ip = b)"
		// yields "user = a", then the leading "and" is dropped, then "ip = b".
		m = A.indexOf(")");
		if (m < 0) {
		    p.evil = true;
		    throw new AdminException(Util.getMessage("config.security.acl.customACE.error.missingParan"));		    
		}
		String tmp = A.substring(1, m);
		A = A.substring(m + 1);
		parse_exprs_in_paran(p, tmp);
		continue;
	    }
	    

	    if (A.toLowerCase().indexOf("program") == 0) {
		parse_exprs_in_paran(p, A);
		A = "";
		return;
	    }
	    

	    // look for an "and" that is preceded by a space
	    m = A.toLowerCase().indexOf("and");
		
	    // An "and" inside or at the start of a word, as in "brand" or "andy", is skipped; the
	    // search goes on past it.
	    if (m > 0 && (A.charAt(m-1) != ' ' || !endsAnd(A, m))) {
		boolean found = false;
		while (!found) {
		    // In "user = brandon and group = x" the first "and" is at 9, inside a word. The search
		    // resumes at 12 and finds the next "and" at 15, with a space on both sides, so "user =
		    // brandon" is parsed.
		    m += 3;
		    if (m >= A.length()) {
			m = -1;
			break;
		    }
		    int t = A.substring(m).toLowerCase().indexOf("and");
		    if (t < 0) {
			m = -1;
			found = true;
		    } else if (t > 0) {
			m += t;
			if (A.charAt(m-1) == ' ' && endsAnd(A, m)) {
			    found = true;
			}
		    }
		}
	    }

	    // A leading "and" is simply dropped. A match keeps the text before its preceding space and
	    // resumes after the three letters; no match sends the whole rest as the last expression.
	    if (m == 0) {
		A = A.substring(3);
	    } else {
		if (m > 0) {
		    parse_exprs_in_paran(p, A.substring(0, m - 1));
		    A = A.substring(m + 3);
		} else {
		    parse_exprs_in_paran(p, A);
		    A = "";
		    break;
		}
	    }

	}
    }
    

    // true when the "and" at m ends the word: end of text, whitespace or '(' follows
    private static boolean endsAnd(String A, int m) {
	return m + 3 >= A.length() || Character.isWhitespace(A.charAt(m + 3)) || A.charAt(m + 3) == '(';
    }

    /**
     * Keys are found with '=', space and tab as delimiters. For method, database or prompt, the
     * value is read up to the next double quote and stored raw on the IdenACE. Unknown tokens are
     * skipped. A key with nothing after it, or a read past the end, marks the IdenACE broken.
     */
    void parse_iden_expr (IdenACE i, String s) {
           

	String A = s;

	String tmp1 ="", tmp2 = "";

	StringTokenizer ptr = new StringTokenizer (A);
	boolean fail = false;


	try {
	while (ptr.hasMoreTokens()) {
	    tmp1 = ptr.nextToken("= \t");

	    if (tmp1.equalsIgnoreCase("method")) {
		if (ptr.hasMoreTokens()) {
		    // For method = "basic" this call consumes the " = " before the opening quote, so the
		    // next call returns basic.
		    if (doit)
			ptr.nextToken("\"");
		    tmp2 = ptr.nextToken("\"");
		    i.method = tmp2;
		} else {
		    i.evil = true;
		    fail = true;
		}
	    } else if (tmp1.equalsIgnoreCase("database")) {
		if (ptr.hasMoreTokens()) {
		    if (doit)
			ptr.nextToken("\"");
		    tmp2 = ptr.nextToken("\"");
		    i.database = tmp2;
		} else {
		    i.evil = true;
		    fail = true;
		}

	    } else if (tmp1.equalsIgnoreCase("prompt")) {
		if (ptr.hasMoreTokens()) {
		    if (doit)
			ptr.nextToken("\"");
		    tmp2 = ptr.nextToken("\"");
		    i.prompt = tmp2;
		} else {
		    i.evil = true;
		    fail = true;
		}
	    } else {
		//skip the rest
	    }
	    
	    if (fail)
		break;
	}
	} catch (NoSuchElementException e) {
	    i.evil = true;
	}
    }

    
    
    /**
     * The leading keyword is matched in lowercase after trimming. Unmatched text marks p broken
     * and throws, unless the untrimmed text contains timeofday, dayofweek, ciphers or ssl (checked
     * case-sensitively); then p is only marked broken.
     */
    private void
	parse_exprs_in_paran(PermACE p, String h)
	throws AdminException {

	boolean evil = false;

	String lh = h.trim().toLowerCase();
	if (lh.indexOf("user") == 0 || lh.indexOf("group") == 0) {
	    parse_user_group_exprs(p, h);
	} else if (lh.indexOf("ip") == 0 || lh.indexOf("dns") == 0) {
	    parse_ip_dns_exprs(p, h);
	} else if (lh.indexOf("program") == 0) {
	    parse_program_exprs(p, h);
	} else {
	    p.evil = true;
	    evil = false;
	    
	    if ((h.indexOf("timeofday") >= 0) || (h.indexOf("dayofweek") >= 0) || (h.indexOf("ciphers") >= 0) || (h.indexOf("ssl") >= 0))
		evil = true;
	    if (evil == false)
		throw new AdminException(Util.getMessage("config.security.acl.customACE.error.invalidExpr"));
	}
    }

    
    
    /**
     * CR, LF and tab become spaces first, and any " and ", " not " or parenthesis throws
     * invalidSubExpr. user = "a" or group = "b" gives two parser_add_AV calls.
     */
    private void parse_user_group_exprs (PermACE p, String h)
	throws AdminException {
	String expr;
	Hashtable permType = new Hashtable();
	int m;
	permType.put("user", "user");
	permType.put("group", "group");
	
	String s = h;
	
	s = s.replace('\r',' ');
	s = s.replace('\n',' ');
	s = s.replace('\t',' ');
	
	// only plain "or" lists are accepted
	if (s.toLowerCase().indexOf(" and ") < 0 && s.toLowerCase().indexOf(" not ") < 0 &&
	    s.toLowerCase().indexOf("(") < 0 && s.toLowerCase().indexOf(")") < 0) {
	    while (true) {
		if (p.evil) return; // expression is broken
		
		s = s.trim();
	
		if ((s.length() == 0)) return;
	    
		expr = "";
		m = s.toLowerCase().indexOf(" or ");
		if (m < 0) {
		    expr = s.trim(); s = "";
		} else {
		    expr = s.substring(0, m);
		    s = s.substring(m+3);
		}
	    
		//divide expr into av and op
		parser_add_AV(p, expr, permType);
	    }
	} else {
	    p.evil = true;
	    throw new AdminException(Util.getMessage("config.security.acl.customACE.error.invalidSubExpr"));
	}

    }



    private void
	parse_ip_dns_exprs(PermACE p, String h) throws AdminException {
	String expr;

	int m;
	
	Hashtable permType = new Hashtable();
	permType.put("ip", "ip");
	permType.put("dns", "dns");

	String s = h;
	
	s = s.replace('\r',' ');
	s = s.replace('\n',' ');
	s = s.replace('\t',' ');
	
	// only plain "or" lists are accepted
	if (s.toLowerCase().indexOf(" and ") < 0 && s.toLowerCase().indexOf(" not ") < 0 &&
	    s.toLowerCase().indexOf("(") < 0 && s.toLowerCase().indexOf(")") < 0) {
	    
	    
	    while (true) {
		if (p.evil) return; // expression is broken
		s = s.trim();
		if ((s.length() == 0)) return;
	    
		expr = "";
		m = s.toLowerCase().indexOf(" or ");
		if (m < 0) {
		    expr = s.trim(); s = "";
		} else {
		    expr = s.substring(0, m);
		    s = s.substring(m+4);
		}
	    
		//divide expr into av and op
		parser_add_AV(p, expr, permType);
	    }
	} else {
	    p.evil = true;
	    throw new AdminException(Util.getMessage("config.security.acl.customACE.error.invalidSubExpr"));
	}
    }



    private void
	parse_program_exprs (PermACE p, String h) throws AdminException {
	Hashtable permType = new Hashtable();
	permType.put("program", "program");
	
	String s = h;
	
	s = s.replace('\r',' ').replace('\n',' ').replace('\t',' ');
	
	parser_add_AV(p, s, permType);

    }




    // process av pair
    private void
	parser_add_AV(PermACE p, String expr, Hashtable permTypeH)
	throws AdminException {
	    
	StringTokenizer tok;

	if (expr.indexOf(">") < 0 && expr.indexOf("<") < 0 &&
	    expr.indexOf("!=") < 0) {
	    // did not handle operators other than =
	} else {
	    p.evil = true;
	    throw  new AdminException(Util.getMessage("config.security.acl.customACE.error.invalidAddAVExpr"));
	}

	try {
	    // The attribute is the text before the first '='. The value is the text up to the next
	    // '=', with double quotes turned to spaces and then trimmed, so user = "joe" adds ("user",
	    // "=", "joe"). The attribute must match a key exactly, case included. A missing side marks
	    // p broken without throwing, which ends the caller's loop.
	    tok = new StringTokenizer(expr, "=" );

	    String a = tok.nextToken().trim();
	    String v =  tok.nextToken().trim().replace('"', ' ').trim();
	    


	    if (!permTypeH.containsKey(a)) {
	    	p.evil = true;
	    	throw new AdminException(Util.getMessage("config.security.acl.customACE.error.invalidAddAVExpr2",new Object[] {a}));
	    }
	    p.addAV(a, "=", v);

	} catch (NoSuchElementException e) {
	    p.evil = true;
	    return;
	}
	
    }
}
