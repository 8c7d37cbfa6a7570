/*
 * Wraps a repeated list of Token beans under the single key Token, with indexed and whole-array
 * access, add, remove and a size query all going through BaseBean's value store. validate and dump
 * walk the list by index and hand each non-null entry to Token's own validate and dump, so the
 * nested checks and output come from Token.
 */
package com.sun.web.admin.config.certbeans;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.ValidateException;
import org.netbeans.modules.schema2beans.Version;

public class Tokens extends BaseBean
{

    public Tokens()
    {
        this(1);
    }

    public Tokens(int options)
    {
        super(comparators, runtimeVersion);
        // One table for the single token-list property.
        initPropertyTables(1);
        createProperty("token", "Token", 66096, com.sun.web.admin.config.certbeans.Token.class);
        initialize(options);
    }

    void initialize(int options)
    {
    }

    public void setToken(int i, Token token)
    {
        setValue("Token", i, token);
    }

    public Token getToken(int i)
    {
        return (Token)getValue("Token", i);
    }

    public int sizeToken()
    {
        return size("Token");
    }

    /**
     * Replaces the whole list with the given array.
     */
    public void setToken(Token tokens[])
    {
        setValue("Token", tokens);
    }

    public Token[] getToken()
    {
        return (Token[])getValues("Token");
    }

    public int addToken(Token token)
    {
        return addValue("Token", token);
    }

    public int removeToken(Token token)
    {
        return removeValue("Token", token);
    }

    /**
     * Builds a fresh Token with default options but does not add it; pass it to addToken or
     * setToken to place it in the list.
     */
    public Token newToken()
    {
        return new Token();
    }

    public static void addComparator(BeanComparator beancomparator)
    {
        comparators.add(beancomparator);
    }

    public static void removeComparator(BeanComparator beancomparator)
    {
        comparators.remove(beancomparator);
    }

    public void validate()
        throws ValidateException
    {
        boolean flag = false;
        boolean flag1 = false;
        // sizeToken is re-read on every pass; null entries are skipped, and the first Token
        // without a name stops the loop by throwing.
        for(int i = 0; i < sizeToken(); i++)
        {
            Token token = getToken(i);
            if(token != null)
                token.validate();
        }

    }

    public void dump(StringBuffer stringbuffer, String indent)
    {
        stringbuffer.append(indent);
        // Prints the count first, such as Token[2], then each entry as #0:, #1: followed by that
        // Token's own dump one tab deeper, or null.
        stringbuffer.append("Token[" + sizeToken() + "]");
        for(int i = 0; i < sizeToken(); i++)
        {
            stringbuffer.append(indent + "\t");
            stringbuffer.append("#" + i + ":");
            BaseBean basebean = getToken(i);
            if(basebean != null)
                basebean.dump(stringbuffer, indent + "\t");
            else
                stringbuffer.append(indent + "\tnull");
            dumpAttributes("Token", i, stringbuffer, indent);
        }

    }

    public String dumpBeanNode()
    {
        StringBuffer stringbuffer = new StringBuffer();
        stringbuffer.append("Tokens\n");
        dump(stringbuffer, "\n  ");
        return stringbuffer.toString();
    }

    static Vector comparators = new Vector();
    private static final Version runtimeVersion = new Version(5, 0, 0);
    public static final String TOKEN = "Token";

}
