/*
 * main parses the arguments into opts and a single command, and run dispatches on that command.
 * Each branch builds certutil arguments through certutil(). That helper appends the database
 * directory, a temporary password file and, unless the token is internal, -h with the token.
 * exec() then runs the tool with its output sent to temporary files and a timeout. Text from
 * certutil -L and PEM data are parsed into Entry records, which are converted to certbeans for the
 * Output. Errors travel as Failure, carrying a code and a message key. Every temporary file is
 * tracked and deleted in main's finally block before the output is printed.
 */
package com.sun.web.admin.security;

import com.sun.web.admin.config.certbeans.Certificate;
import com.sun.web.admin.config.certbeans.Certificates;
import com.sun.web.admin.config.certbeans.Errors;
import com.sun.web.admin.config.certbeans.Output;
import com.sun.web.admin.config.certbeans.Params;
import com.sun.web.admin.config.certbeans.Token;
import com.sun.web.admin.config.certbeans.Tokens;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.security.auth.x500.X500Principal;

/**
 * The certificate helper that CertificateManager runs as
 * {@code <installRoot>/lib/CertificateMgrUtil}. Each run does one subcommand on the NSS database
 * in --dbdir with the NSS tool certutil of {@code <installRoot>/bin}, and prints
 * its result as the {@code <output>} XML of config.certbeans. A failure is an error in that XML;
 * the exit status stays 0.
 */
public class CertificateMgrUtil {

    /**
     * The first argument found in this list becomes the command, and later ones are only recorded
     * in opts. run compares by equality, except that every name ending in "trust" goes to
     * setTrust.
     */
    private static final List<String> COMMANDS = Arrays.asList(
        "--setup", "--gencertrequest", "--readcert", "--viewcert", "--installcert",
        "--replacecert", "--setcerttrust", "--setclienttrust", "--setservertrust",
        "--unsetclienttrust", "--unsetservertrust", "--deleteprivatekey", "--deletecert",
        "--changepass", "--listusercerts", "--listallusercerts", "--listcacerts",
        "--listsubjectcerts", "--listtokens", "--checkpasswords");
    /**
     * Accepted as a flag with no value. parse stores it in opts, but it never becomes the command.
     */
    private static final String NICK_ALREADY_EXISTS = "--nickalreadyexists";

    private static final String INTERNAL = "internal";
    private static final String ADMIN_CA = "Admin-CA-Cert";
    /**
     * passwordOk searches certutil -K output, stdout and stderr together, for this text.
     */
    private static final String BAD_PASSWORD = "Incorrect password";
    /**
     * certRequest cuts the request out of the -R output from this marker through the end marker,
     * keeping both markers.
     */
    private static final String REQUEST_BEGIN = "-----BEGIN NEW CERTIFICATE REQUEST-----";
    private static final String REQUEST_END = "-----END NEW CERTIFICATE REQUEST-----";
    /**
     * exec kills a tool still running after this many seconds and reports a timeout Failure.
     */
    private static final long TOOL_TIMEOUT_SECONDS = 120;

    // Error codes of the output
    private static final String USAGE = "1";
    private static final String NOT_FOUND = "2";
    private static final String EXISTS = "3";
    /**
     * Also the code main gives to any exception that is not a Failure, with the exception's
     * toString as the only parameter.
     */
    private static final String TOOL = "4";

    /**
     * Holds every option from the command line. Flags have an empty value and other options have
     * the following argument; a repeated option keeps its last value.
     */
    private final HashMap<String, String> opts = new HashMap<String, String>();
    /**
     * Read only when an option whose name ends in "password" has the value "-". Each such option
     * takes the next line, in argument order. At end of input the value is null, which passFile
     * writes as an empty password.
     */
    private final BufferedReader stdin = new BufferedReader(new InputStreamReader(System.in));
    /**
     * Every file created by tempFile, so main can delete them all whether the run succeeded or
     * failed.
     */
    private final ArrayList<File> tempFiles = new ArrayList<File>();
    /**
     * Supplies certificate serial numbers in issue and the bytes of noise files.
     */
    private final SecureRandom random = new SecureRandom();
    private String command = null;
    /**
     * Set by parse from the required --dbdir option. Every certutil call passes it as -d.
     */
    private String dbDir = null;
    /**
     * Resolves to <installroot>/bin, or ./bin when --installroot is not given; exec resolves tool
     * names against it.
     */
    private String binDir = null;

    /** A failure reported in the output: a message key and its parameters. */
    private static class Failure extends Exception {
        /**
         * One of USAGE, NOT_FOUND, EXISTS or TOOL, written as the error code in the output.
         */
        final String code;
        final String key;
        final String[] params;

        /**
         * super(key) also makes the message key the exception's message.
         */
        Failure(String code, String key, String... params) {
            super(key);
            this.code = code;
            this.key = key;
            this.params = params;
        }
    }

    /** One certificate of the database with its nickname and certutil's trust flags. */
    private static class Entry {
        /**
         * Written as certutil -L prints it. install compares it with token:nickname for a
         * non-internal token.
         */
        String nickname;
        /**
         * Three comma-separated fields, the first of which is the SSL field read by toBean and
         * setTrust, e.g. "CTu,u,u" or ",,".
         */
        String trust;
        X509Certificate cert;
    }

    /**
     * Exit status and the full stdout and stderr text of one tool run.
     */
    private static class Result {
        int status;
        String out;
        String err;
    }

    public static void main(String[] args) throws Exception {
        CertificateMgrUtil util = new CertificateMgrUtil();
        Output output = new Output();
        try {
            util.parse(args);
            util.run(output);
        } catch (Failure f) {
            output.setErrors(errors(f.code, f.key, f.params));
        } catch (Exception e) {
            output.setErrors(errors(TOOL, "security.certificatemgrutil.failed", e.toString()));
        } finally {
            // Runs before the output is written, so password and noise files are removed whatever
            // the outcome.
            util.deleteTempFiles();
        }
        output.write(System.out);
        System.out.flush();
    }

    /**
     * Builds an Errors holding one Error. Null parameters become empty strings, and no Params
     * element is added when there are no parameters.
     */
    private static Errors errors(String code, String key, String... params) {
        com.sun.web.admin.config.certbeans.Error error =
            new com.sun.web.admin.config.certbeans.Error();
        error.setCode(code);
        error.setMessage(key);
        if (params != null && params.length > 0) {
            Params p = new Params();
            for (String param : params) {
                p.addParam(param == null ? "" : param);
            }
            error.setParams(p);
        }
        Errors errors = new Errors();
        errors.addError(error);
        return errors;
    }

    /**
     * Each argument is either a known command or flag, or an --option followed by its value;
     * anything else fails with USAGE. For example, "--listcacerts --dbdir db" sets command to
     * --listcacerts and opts to {--listcacerts="", --dbdir=db}.
     */
    private void parse(String[] args) throws Failure, IOException {
        for (int i = 0; i < args.length; i++) {
            String a = args[i];
            if (COMMANDS.contains(a) || a.equals(NICK_ALREADY_EXISTS)) {
                // Only the first command counts. A second one is stored in opts but otherwise
                // ignored.
                if (command == null && COMMANDS.contains(a)) {
                    command = a;
                }
                opts.put(a, "");
            } else if (a.startsWith("--") && i + 1 < args.length) {
                String value = args[++i];
                // a password given as "-" is the next line of standard input
                if (a.endsWith("password") && value.equals("-")) {
                    value = stdin.readLine();
                }
                opts.put(a, value);
            } else {
                throw new Failure(USAGE, "security.certificatemgrutil.bad_option", a);
            }
        }
        if (command == null) {
            throw new Failure(USAGE, "security.certificatemgrutil.no_command");
        }
        // --dbdir is checked here for every command. Other required options are checked only when
        // a command asks for them.
        dbDir = required("--dbdir");
        String root = opts.get("--installroot");
        binDir = new File(root == null ? "." : root, "bin").getPath();
    }

    /**
     * A value that is blank or only whitespace counts as missing.
     */
    private String required(String name) throws Failure {
        String v = opts.get(name);
        if (v == null || v.trim().length() == 0) {
            throw new Failure(USAGE, "security.certificatemgrutil.missing_option", name);
        }
        return v;
    }

    private void run(Output output) throws Exception {
        // Read once for all commands. A null token means the internal one (see isInternal), and a
        // null password becomes an empty password file.
        String token = opts.get("--token");
        String password = opts.get("--password");
        if (command.equals("--setup")) {
            setup(password);
        } else if (command.equals("--gencertrequest")) {
            output.setCertificaterequest(certRequest(token, password));
        } else if (command.equals("--readcert")) {
            // Works from the file alone, without the database. Each certificate is named by its
            // common name, given the empty trust ",," and no token.
            Certificates certs = new Certificates();
            for (X509Certificate c : readCerts(required("--certfile"))) {
                Entry e = new Entry();
                e.nickname = commonName(c);
                e.trust = ",,";
                e.cert = c;
                certs.addCertificate(toBean(e, null));
            }
            output.setCertificates(certs);
        } else if (command.equals("--viewcert")) {
            String nick = required("--nickname");
            // Listing with a nickname returns every certificate under that nickname; an empty list
            // means not found.
            List<Entry> entries = list(token, password, nick);
            if (entries.isEmpty()) {
                throw new Failure(NOT_FOUND, "security.certificatemgrutil.cert_not_found", nick);
            }
            output.setCertificates(toBeans(entries, token));
        } else if (command.equals("--installcert") || command.equals("--replacecert")) {
            install(token, password, command.equals("--replacecert"));
        } else if (command.endsWith("trust")) {
            setTrust(token, password);
        } else if (command.equals("--deletecert")) {
            deleteCert(token, password);
        } else if (command.equals("--deleteprivatekey")) {
            deletePrivateKey(token, password);
        } else if (command.equals("--changepass")) {
            // Calls exec directly rather than certutil(), because -W takes the old password with
            // -f and the new one with -@, each in its own temporary file. withToken still appends
            // -h for a non-internal token.
            Result r = exec("certutil", null, withToken(token, "-W", "-d", dbDir,
                "-f", passFile(password), "-@", passFile(opts.get("--newpassword"))));
            check(r, "-W");
        } else if (command.equals("--listusercerts") || command.equals("--listcacerts")) {
            // The user list takes entries with a u flag. The CA list takes entries without u that
            // are CAs by basic constraints or SSL flags.
            boolean user = command.equals("--listusercerts");
            List<Entry> found = new ArrayList<Entry>();
            for (Entry e : list(token, password, null)) {
                if (isUser(e) == user && (user || isCA(e))) {
                    found.add(e);
                }
            }
            output.setCertificates(toBeans(found, token));
        } else if (command.equals("--listallusercerts")) {
            // A token absent from --passwordfile gets a null password, which becomes an empty
            // password file.
            HashMap<String, String> passwords = readPasswordFile();
            Certificates certs = new Certificates();
            for (String t : tokenNames()) {
                for (Entry e : list(t, passwords.get(t), null)) {
                    if (isUser(e)) {
                        // t is already "internal" for the database's own token, because tokenNames
                        // normalizes it.
                        certs.addCertificate(toBean(e, t));
                    }
                }
            }
            output.setCertificates(certs);
        } else if (command.equals("--listsubjectcerts")) {
            // Subjects are compared as X500Principal values rather than as text, so differences in
            // formatting alone do not prevent a match.
            X500Principal subject = principal(required("--subject"));
            List<Entry> found = new ArrayList<Entry>();
            for (Entry e : list(token, password, null)) {
                if (e.cert.getSubjectX500Principal().equals(subject)) {
                    found.add(e);
                }
            }
            output.setCertificates(toBeans(found, token));
        } else if (command.equals("--listtokens")) {
            Tokens tokens = new Tokens();
            for (String t : tokenNames()) {
                Token bean = new Token();
                bean.setName(t);
                // needlogin is true when certutil -K with an empty password reports a wrong
                // password.
                bean.setNeedlogin(String.valueOf(!passwordOk(t, null)));
                // These four values are fixed and not queried from the token.
                bean.setSupportsrsa("true");
                bean.setSupportsecc("true");
                bean.setMinpasswordlen("0");
                bean.setMaxpasswordlen("500");
                tokens.addToken(bean);
            }
            output.setTokens(tokens);
        } else if (command.equals("--checkpasswords")) {
            // The tokens whose password is wrong
            Tokens tokens = new Tokens();
            // Only tokens listed in --passwordfile are checked, so a missing or empty file gives
            // an empty token list.
            for (java.util.Map.Entry<String, String> tp : readPasswordFile().entrySet()) {
                if (!passwordOk(tp.getKey(), tp.getValue())) {
                    Token bean = new Token();
                    bean.setName(tp.getKey());
                    tokens.addToken(bean);
                }
            }
            output.setTokens(tokens);
        }
    }

    /**
     * Creates the database when it has none. A new database of the admin server's own
     * configuration also gets the admin CA and the admin server and client certificates it
     * issues, which the admin server uses to talk to its agents.
     */
    private void setup(String password) throws Exception {
        File db = new File(dbDir);
        // A database in either file, cert9.db or cert8.db, counts as present. setup then does
        // nothing at all, including the admin certificates.
        if (new File(db, "cert9.db").exists() || new File(db, "cert8.db").exists()) {
            return;
        }
        db.mkdirs();
        // -N creates the database, using --empty-password when no password was given and the
        // password file otherwise.
        check(exec("certutil", null, password == null
                   ? new String[] { "-N", "-d", dbDir, "--empty-password" }
                   : new String[] { "-N", "-d", dbDir, "-f", passFile(password) }), "-N");
        // --instanceroot takes precedence over --installroot when both are given.
        String root = opts.get("--instanceroot");
        if (root == null) {
            root = opts.get("--installroot");
        }
        // Comparing canonical files makes the test hold for relative paths and symbolic links to
        // the admin server's config directory.
        if (root != null && new File(root, "admin-server/config").getCanonicalFile()
                .equals(db.getCanonicalFile())) {
            String host = "localhost";
            try {
                // If the host name lookup throws an IOException, such as UnknownHostException,
                // localhost is used in the names.
                host = InetAddress.getLocalHost().getHostName();
            } catch (IOException e) {
                // keep localhost
            }
            // The CA must be issued first, because the two certificates after it name it as issuer
            // with -c.
            issue(password, ADMIN_CA, "CN=" + ADMIN_CA + ",OU=" + host, null,
                  SecurityUtil.CertType.SSLCA);
            issue(password, "Admin-Server-Cert", "CN=" + host + ",OU=Admin-Server-Cert", ADMIN_CA,
                  SecurityUtil.CertType.SSLSERVER);
            issue(password, "Admin-Client-Cert", "CN=Admin-Client-Cert,OU=" + host, ADMIN_CA,
                  SecurityUtil.CertType.SSLCLIENT);
        }
    }

    /** A certificate with a new key, self-signed when issuer is null, valid for 120 months. */
    private void issue(String password, String nick, String dn, String issuer,
                       SecurityUtil.CertType type) throws Exception {
        boolean ca = (type == SecurityUtil.CertType.SSLCA);
        // The serial is 1 + nextInt(Integer.MAX_VALUE - 1), so it ranges from 1 to
        // Integer.MAX_VALUE - 1. A CA's SSL field is CTu; other certificates get u in all three
        // fields.
        ArrayList<String> args = new ArrayList<String>(Arrays.asList(
            "-S", "-n", nick, "-s", dn, "-k", "rsa", "-g", "2048", "-v", "120", "-Z", "SHA256",
            "-m", String.valueOf(1 + random.nextInt(Integer.MAX_VALUE - 1)),
            "-z", noiseFile(), "-t", ca ? "CTu,u,u" : "u,u,u"));
        // -x self-signs the certificate, while -c signs it with the named certificate from the
        // same database.
        args.addAll(issuer == null ? Arrays.asList("-x") : Arrays.asList("-c", issuer));
        args.add(ca ? "-2" : "-1");
        // the answers to certutil's questions for -2 (basic constraints) or -1 (key usage)
        String answers = ca ? "y\n-1\ny\n"
            : (type == SecurityUtil.CertType.SSLCLIENT ? "0\n8\ny\n" : "0\n2\n8\ny\n");
        // The token is null, so the certificate is made on the internal token; answers is written
        // to certutil's standard input.
        check(certutil(null, password, answers, args.toArray(new String[0])), "-S " + nick);
    }

    /** A new key in the token and a PKCS#10 request for it, in PEM. */
    private String certRequest(String token, String password) throws Exception {
        // Pairs of RDN type and value. Missing or blank values are skipped, and CN is required.
        // For example, --cn web1 --country US gives "CN=web1,C=US".
        String[] parts = { "CN", required("--cn"), "OU", opts.get("--orgunit"),
                           "O", opts.get("--org"), "L", opts.get("--locality"),
                           "ST", opts.get("--state"), "C", opts.get("--country") };
        StringBuilder dn = new StringBuilder();
        for (int i = 0; i < parts.length; i += 2) {
            String v = parts[i + 1];
            if (v != null && v.trim().length() > 0) {
                if (dn.length() > 0) {
                    dn.append(',');
                }
                dn.append(parts[i]).append('=').append(quote(v));
            }
        }
        ArrayList<String> args = new ArrayList<String>(Arrays.asList("-R", "-s", dn.toString()));
        // ecc requires --curve. Any other or missing key type means RSA, with 2048 bits unless
        // --keysize is given.
        if ("ecc".equalsIgnoreCase(opts.get("--keytype"))) {
            args.addAll(Arrays.asList("-k", "ec", "-q", required("--curve")));
        } else {
            String size = opts.get("--keysize");
            args.addAll(Arrays.asList("-k", "rsa", "-g", size == null ? "2048" : size));
        }
        String alt = opts.get("--altsubjectdn");
        if (alt != null && alt.trim().length() > 0) {
            // -8 carries the alternative subject names exactly as given.
            args.add("-8");
            args.add(alt);
        }
        // -a makes certutil write the request as PEM text, which is cut out of stdout below.
        args.addAll(Arrays.asList("-z", noiseFile(), "-a"));
        Result r = certutil(token, password, null, args.toArray(new String[0]));
        check(r, "-R");
        int begin = r.out.indexOf(REQUEST_BEGIN);
        int end = r.out.indexOf(REQUEST_END);
        // Missing markers, or an end marker before the begin marker, is reported as a tool failure
        // carrying the whole output.
        if (begin < 0 || end < begin) {
            throw new Failure(TOOL, "security.certificatemgrutil.tool_failed", "-R", r.out);
        }
        // The result runs from the begin marker through the end marker, followed by one newline.
        return r.out.substring(begin, end + REQUEST_END.length()) + "\n";
    }

    /**
     * A value that already starts with a quote, or contains none of comma, plus, equals, quote,
     * angle brackets, hash, semicolon or whitespace, is returned unchanged. Otherwise inner quotes
     * are backslash-escaped and the whole value is quoted, e.g. Sales, East becomes "Sales, East".
     */
    private static String quote(String v) {
        if (v.startsWith("\"") || !v.matches(".*[,+=\"<>#;\\s].*")) {
            return v;
        }
        return "\"" + v.replace("\"", "\\\"") + "\"";
    }

    /**
     * Adds the certificates of a file: a server certificate (whose key the database holds), a
     * trusted CA, or a chain, whose end certificate takes the nickname and whose CA certificates
     * take their common names. An install refuses a nickname or certificate already there; a
     * replace puts the new certificate in place of the nickname's old ones.
     */
    private void install(String token, String password, boolean replace) throws Exception {
        String type = opts.get("--certtype");
        String nick = required("--nickname");
        List<X509Certificate> certs = readCerts(required("--certfile"));
        // By default the first certificate in the file is the one installed under the nickname.
        X509Certificate main = certs.get(0);
        if ("chain".equals(type)) {
            for (X509Certificate c : certs) {
                // For a chain, the first certificate that is not a CA (basic constraints -1)
                // becomes the main one. If every certificate is a CA, the first one stays.
                if (c.getBasicConstraints() < 0) {
                    main = c;
                    break;
                }
            }
        }
        // The "ca" type gets trust CT in the SSL field only; any other type gets u in all three
        // fields.
        String trust = "ca".equals(type) ? "CT,," : "u,u,u";
        // The name under which an existing certificate of this nickname appears in the entries.
        String listed = isInternal(token) ? nick : token + ":" + nick;
        List<Entry> all = list(token, password, null);
        Entry same = find(all, main);
        // The same certificate is already present. An install fails, naming its nickname; a
        // replace only resets its trust and keeps the nickname it already has.
        if (same != null) {
            if (!replace) {
                throw new Failure(EXISTS, "security.certificatemgrutil.cert_exists",
                                  same.nickname);
            }
            check(certutil(token, password, null, "-M", "-n", same.nickname, "-t", trust), "-M");
        } else {
            // No identical certificate exists. A nickname that is already taken fails an install,
            // while a replace deletes the old certificates of that nickname before adding the new
            // one.
            List<Entry> named = new ArrayList<Entry>();
            for (Entry e : all) {
                if (e.nickname.equals(listed)) {
                    named.add(e);
                }
            }
            if (!named.isEmpty()) {
                if (!replace) {
                    throw new Failure(EXISTS, "security.certificatemgrutil.nickname_exists", nick);
                }
                delete(token, password, all, named);
            }
            add(token, password, main, nick, trust);
        }
        // For a chain, every other certificate not yet in the database is added under its common
        // name. It is trusted as a CA (CT) when self-signed and gets ",," otherwise.
        if ("chain".equals(type)) {
            for (X509Certificate c : certs) {
                if (c != main && find(all, c) == null) {
                    add(token, password, c, commonName(c), selfSigned(c) ? "CT,," : ",,");
                }
            }
        }
    }

    /**
     * X509Certificate.equals compares encoded forms, so a match means the same certificate
     * whatever nickname it is under.
     */
    private static Entry find(List<Entry> entries, X509Certificate c) {
        for (Entry e : entries) {
            if (e.cert.equals(c)) {
                return e;
            }
        }
        return null;
    }

    private void add(String token, String password, X509Certificate c, String nick, String trust)
        throws Exception {
        // Written as a temporary PEM file because -A reads the certificate from a file given with
        // -i, in ASCII form because of -a.
        File pem = tempFile("cert", ".pem");
        Files.write(pem.toPath(), pem(c).getBytes("US-ASCII"));
        check(certutil(token, password, null, "-A", "-n", nick, "-t", trust, "-a", "-i",
                       pem.getPath()), "-A " + nick);
    }

    /**
     * The MIME encoder breaks lines at 64 characters with \n but adds none after the last line,
     * which is why the END line starts with a newline.
     */
    private static String pem(X509Certificate c) throws Exception {
        return "-----BEGIN CERTIFICATE-----\n"
            + Base64.getMimeEncoder(64, new byte[] { '\n' }).encodeToString(c.getEncoded())
            + "\n-----END CERTIFICATE-----\n";
    }

    /**
     * Deletes the target certificates. certutil deletes by nickname only, so every certificate
     * of a target's nickname goes, and the others of it come back with their trust.
     */
    private void delete(String token, String password, List<Entry> all, List<Entry> targets)
        throws Exception {
        // The distinct nicknames of the targets, in order of first appearance.
        ArrayList<String> nicks = new ArrayList<String>();
        for (Entry t : targets) {
            if (!nicks.contains(t.nickname)) {
                nicks.add(t.nickname);
            }
        }
        for (String nick : nicks) {
            ArrayList<Entry> kept = new ArrayList<Entry>();
            // -D runs once for each certificate under the nickname, so a nickname holding two
            // certificates is deleted twice. Entries that were not targets are collected for
            // re-adding.
            for (Entry e : all) {
                if (e.nickname.equals(nick)) {
                    check(certutil(token, password, null, "-D", "-n", nick), "-D " + nick);
                    if (!targets.contains(e)) {
                        kept.add(e);
                    }
                }
            }
            for (Entry e : kept) {
                // Kept certificates come back under the nickname without any token: prefix,
                // because the token is passed with -h, and with their u flags removed.
                add(token, password, e.cert, plainNickname(nick), withoutUser(e.trust));
            }
        }
    }

    /** By nickname, or by subject (or issuer) and serial number. */
    private void deleteCert(String token, String password) throws Exception {
        // --nickname takes precedence, and --subject and --serialnumber are then not consulted.
        String nick = opts.get("--nickname");
        List<Entry> all = list(token, password, null);
        ArrayList<Entry> targets = new ArrayList<Entry>();
        if (nick != null) {
            for (Entry e : all) {
                if (e.nickname.equals(nick)) {
                    targets.add(e);
                }
            }
        } else {
            X500Principal name = principal(required("--subject"));
            BigInteger serial;
            try {
                // The serial is hexadecimal and may contain colons; e.g. 0A:1B becomes 0x0A1B =
                // 2587.
                serial = new BigInteger(required("--serialnumber").replace(":", ""), 16);
            } catch (NumberFormatException e) {
                throw new Failure(USAGE, "security.certificatemgrutil.bad_value",
                                  "--serialnumber", opts.get("--serialnumber"));
            }
            for (Entry e : all) {
                // A certificate matches when its serial number is equal and either its subject or
                // its issuer equals the name.
                if (e.cert.getSerialNumber().equals(serial)
                    && (e.cert.getSubjectX500Principal().equals(name)
                        || e.cert.getIssuerX500Principal().equals(name))) {
                    targets.add(e);
                }
            }
            // The failure message then names the subject text instead of a nickname.
            nick = opts.get("--subject");
        }
        if (targets.isEmpty()) {
            throw new Failure(NOT_FOUND, "security.certificatemgrutil.cert_not_found", nick);
        }
        delete(token, password, all, targets);
    }

    /** Deletes the private key of the nickname's certificates and keeps the certificates. */
    private void deletePrivateKey(String token, String password) throws Exception {
        String nick = required("--nickname");
        List<Entry> group = list(token, password, nick);
        if (group.isEmpty()) {
            throw new Failure(NOT_FOUND, "security.certificatemgrutil.cert_not_found", nick);
        }
        // Makes one attempt per certificate of the nickname: first -F, then -D when -F exits with
        // a non-zero status.
        for (int i = 0; i < group.size(); i++) {
            // -F deletes a certificate with its key; one without a key goes with -D
            if (certutil(token, password, null, "-F", "-n", nick).status != 0) {
                check(certutil(token, password, null, "-D", "-n", nick), "-D " + nick);
            }
        }
        // Every certificate of the group is added back under the plain nickname, with the u flags
        // removed from its trust.
        for (Entry e : group) {
            add(token, password, e.cert, plainNickname(nick), withoutUser(e.trust));
        }
    }

    /** Sets or clears the SSL trust flags C (server CA) and T (client CA). */
    private void setTrust(String token, String password) throws Exception {
        String nick = required("--nickname");
        Boolean client;
        Boolean server;
        if (command.equals("--setcerttrust")) {
            // Each option must be exactly "true" or "false". One that is not given stays null and
            // leaves that flag unchanged.
            client = bool("--clienttrust");
            server = bool("--servertrust");
        } else {
            // The other four commands set one side, named in the command, on (--set...) or off
            // (--unset...). For example, --unsetclienttrust gives client false and server null.
            Boolean on = Boolean.valueOf(command.startsWith("--set"));
            client = command.contains("client") ? on : null;
            server = command.contains("server") ? on : null;
        }
        List<Entry> group = list(token, password, nick);
        if (group.isEmpty()) {
            throw new Failure(NOT_FOUND, "security.certificatemgrutil.cert_not_found", nick);
        }
        // Uses the first certificate's trust with u removed, padded with two commas so that three
        // fields always exist. For example, "CTu,u,u" becomes "CT,,,," and gives fields CT, empty,
        // empty.
        String[] fields = (withoutUser(group.get(0).trust) + ",,").split(",", -1);
        String ssl = fields[0];
        if (server != null) {
            // The flag is removed before it is added back, so it never appears twice. With
            // --unsetservertrust, "CT" becomes "T" and -t gets "T,,".
            ssl = ssl.replace("C", "") + (server.booleanValue() ? "C" : "");
        }
        if (client != null) {
            ssl = ssl.replace("T", "") + (client.booleanValue() ? "T" : "");
        }
        check(certutil(token, password, null, "-M", "-n", nick, "-t",
                       ssl + "," + fields[1] + "," + fields[2]), "-M " + nick);
    }

    /**
     * Returns null when the option is absent; any value other than exactly "true" or "false" fails
     * with USAGE.
     */
    private Boolean bool(String name) throws Failure {
        String v = opts.get(name);
        if (v == null) {
            return null;
        }
        if (!v.equals("true") && !v.equals("false")) {
            throw new Failure(USAGE, "security.certificatemgrutil.bad_value", name, v);
        }
        return Boolean.valueOf(v);
    }

    /**
     * The certificates of a token, all of them or those of one nickname. certutil -L gives the
     * nicknames with their trust flags, and -L -n -a the certificates of each nickname.
     */
    private List<Entry> list(String token, String password, String nickname) throws Exception {
        Result r = certutil(token, password, null, "-L");
        check(r, "-L");
        LinkedHashMap<String, String> trusts = new LinkedHashMap<String, String>();
        for (String line : r.out.split("\n")) {
            String l = line.trim();
            // In a listing line, the trust flags follow the last space and the nickname is
            // everything before it, so nicknames may contain spaces. Lines without a space and the
            // header line are skipped.
            int sp = l.lastIndexOf(' ');
            if (sp < 0 || l.startsWith("Certificate Nickname")) {
                continue;
            }
            String nick = l.substring(0, sp).trim();
            // The first line seen for a nickname wins, and the LinkedHashMap keeps the listing
            // order. With a nickname filter, only that exact name is kept.
            if (!trusts.containsKey(nick) && (nickname == null || nick.equals(nickname))) {
                trusts.put(nick, l.substring(sp + 1));
            }
        }
        ArrayList<Entry> entries = new ArrayList<Entry>();
        for (java.util.Map.Entry<String, String> t : trusts.entrySet()) {
            // Runs one more certutil call per nickname, so listing N nicknames starts N + 1
            // processes. Every certificate under a nickname shares its trust.
            Result certs = certutil(token, password, null, "-L", "-n", t.getKey(), "-a");
            check(certs, "-L -n " + t.getKey());
            for (X509Certificate c : parseCerts(certs.out.getBytes("US-ASCII"))) {
                Entry e = new Entry();
                e.nickname = t.getKey();
                e.trust = t.getValue();
                e.cert = c;
                entries.add(e);
            }
        }
        return entries;
    }

    private Certificates toBeans(List<Entry> entries, String token) throws Exception {
        Certificates certs = new Certificates();
        for (Entry e : entries) {
            // A null, blank or NSS built-in token name is written as "internal".
            certs.addCertificate(toBean(e, isInternal(token) ? INTERNAL : token));
        }
        return certs;
    }

    private static Certificate toBean(Entry e, String tokenName) throws Exception {
        X509Certificate c = e.cert;
        // The SSL field of the trust text, used for the CA and trust flags below.
        String ssl = e.trust.split(",", -1)[0];
        Certificate b = new Certificate();
        if (tokenName != null) {
            Token t = new Token();
            t.setName(tokenName);
            b.setToken(t);
        }
        PublicKey key = c.getPublicKey();
        // RSA gives the modulus length in bits. EC gives the field size in bits, with the curve
        // name taken from the first word of the parameters' text. Any other key type gives only
        // its algorithm name in lower case.
        if (key instanceof RSAPublicKey) {
            b.setKeytype("rsa");
            b.setKeysize(String.valueOf(((RSAPublicKey) key).getModulus().bitLength()));
        } else if (key instanceof ECPublicKey) {
            b.setKeytype("ecc");
            b.setKeysize(String.valueOf(((ECPublicKey) key).getParams().getCurve().getField()
                                        .getFieldSize()));
            b.setCurvename(((ECPublicKey) key).getParams().toString().split(" ")[0]);
        } else {
            b.setKeytype(key.getAlgorithm().toLowerCase());
        }
        b.setNickname(e.nickname);
        b.setIssuer(c.getIssuerX500Principal().getName());
        b.setSubject(c.getSubjectX500Principal().getName());
        // Uppercase hexadecimal without colons, e.g. 2587 becomes A1B.
        b.setSerialnumber(c.getSerialNumber().toString(16).toUpperCase());
        StringBuilder fp = new StringBuilder();
        // The SHA-256 digest of the DER encoding, written as colon-separated uppercase hex pairs
        // such as 0A:1B:….
        for (byte d : MessageDigest.getInstance("SHA-256").digest(c.getEncoded())) {
            fp.append(fp.length() > 0 ? ":" : "").append(String.format("%02X", d));
        }
        b.setFingerprint(fp.toString());
        // Both validity times are written as milliseconds since the epoch.
        b.setNotbefore(String.valueOf(c.getNotBefore().getTime()));
        b.setNotafter(String.valueOf(c.getNotAfter().getTime()));
        b.setReadonly("false");
        b.setHascrl("false");
        boolean ca = isCA(e);
        boolean user = isUser(e);
        // CA takes precedence over user, and anything that is neither is "peer".
        b.setCerttypestr(ca ? "ca" : (user ? "user" : "peer"));
        b.setIsselfsigned(String.valueOf(selfSigned(c)));
        b.setIsca(String.valueOf(ca));
        b.setIsuser(String.valueOf(user));
        b.setIsexpired(String.valueOf(new Date().after(c.getNotAfter())));
        // validca is true for c, C or T in the SSL field; trusted is true for C, T or P; validpeer
        // is true for p or P.
        b.setValidca(String.valueOf(ssl.matches(".*[cCT].*")));
        b.setServerca(String.valueOf(ssl.contains("C")));
        b.setClientca(String.valueOf(ssl.contains("T")));
        b.setTrusted(String.valueOf(ssl.matches(".*[CTP].*")));
        b.setValidpeer(String.valueOf(ssl.matches(".*[pP].*")));
        Collection<List<?>> alt = c.getSubjectAlternativeNames();
        if (alt != null) {
            StringBuilder names = new StringBuilder();
            for (List<?> name : alt) {
                // General name type 2 is dNSName, so only DNS names are joined, with commas.
                if (((Integer) name.get(0)).intValue() == 2) {
                    names.append(names.length() > 0 ? "," : "").append(name.get(1));
                }
            }
            if (names.length() > 0) {
                b.setAlternatesubject(names.toString());
            }
        }
        return b;
    }

    private static boolean isUser(Entry e) {
        // A u in any field of the trust counts.
        return e.trust.contains("u");
    }

    private static boolean isCA(Entry e) {
        // A certificate counts as a CA if its basic constraints mark it as one, even without CA
        // trust flags.
        return e.cert.getBasicConstraints() >= 0 || e.trust.split(",", -1)[0].matches(".*[cCT].*");
    }

    private static boolean selfSigned(X509Certificate c) {
        // The names must be equal and the signature must verify with the certificate's own key;
        // any exception from verify means not self-signed.
        if (!c.getSubjectX500Principal().equals(c.getIssuerX500Principal())) {
            return false;
        }
        try {
            c.verify(c.getPublicKey());
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static String commonName(X509Certificate c) {
        String dn = c.getSubjectX500Principal().getName();
        // The name is split on commas not preceded by a backslash, and the first CN has its escape
        // backslashes removed. For example, "CN=Smith\, J,O=X" gives "Smith, J". A name with no CN
        // is returned whole.
        for (String rdn : dn.split("(?<!\\\\),")) {
            if (rdn.startsWith("CN=")) {
                return rdn.substring(3).replace("\\", "");
            }
        }
        return dn;
    }

    private static String withoutUser(String trust) {
        return trust.replace("u", "");
    }

    private static String plainNickname(String nick) {
        // Keeps the text after the first colon, e.g. "tok:server" gives "server".
        int colon = nick.indexOf(':');
        return colon < 0 ? nick : nick.substring(colon + 1);
    }

    /** A distinguished name as written by the callers, with quotes or with escaped quotes. */
    private static X500Principal principal(String dn) throws Failure {
        try {
            return new X500Principal(dn);
        } catch (IllegalArgumentException e) {
            try {
                // Callers may pass quotes as \"; the second attempt turns them into plain quotes
                // before parsing.
                return new X500Principal(dn.replace("\\\"", "\""));
            } catch (IllegalArgumentException e2) {
                throw new Failure(USAGE, "security.certificatemgrutil.bad_value", "--subject", dn);
            }
        }
    }

    /** The certificates of a DER, PEM or PKCS#7 file; PEM blocks may have text around them. */
    private static List<X509Certificate> readCerts(String file) throws Exception {
        List<X509Certificate> certs = new ArrayList<X509Certificate>();
        try {
            // An unreadable file leaves the list empty and is reported as a file with no
            // certificate, in the same way as a file that holds none.
            certs = parseCerts(Files.readAllBytes(new File(file).toPath()));
        } catch (IOException e) {
            // reported below
        }
        if (certs.isEmpty()) {
            throw new Failure(NOT_FOUND, "security.certificatemgrutil.no_cert_in_file", file);
        }
        return certs;
    }

    private static List<X509Certificate> parseCerts(byte[] data) throws Exception {
        ArrayList<X509Certificate> certs = new ArrayList<X509Certificate>();
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        // The first attempt hands the whole input to CertificateFactory. If it throws, the bytes
        // are scanned below for separate PEM blocks.
        try {
            for (java.security.cert.Certificate c
                     : cf.generateCertificates(new ByteArrayInputStream(data))) {
                certs.add((X509Certificate) c);
            }
            return certs;
        } catch (java.security.cert.CertificateException e) {
            // PEM with text around its blocks
        }
        // ISO-8859-1 maps each byte to exactly one character, so every substring converts back to
        // the same bytes.
        String text = new String(data, "ISO-8859-1");
        int begin;
        while ((begin = text.indexOf("-----BEGIN ")) >= 0) {
            int end = text.indexOf("-----END ", begin);
            // The search for the closing dashes starts past the nine characters of "-----END ", at
            // end + 9. A block without an end stops the scan.
            int close = end < 0 ? -1 : text.indexOf("-----", end + 9);
            if (close < 0) {
                break;
            }
            byte[] block = text.substring(begin, close + 5).getBytes("ISO-8859-1");
            // The scan continues after the block. A block that is not a certificate, such as a
            // key, is skipped.
            text = text.substring(close + 5);
            try {
                for (java.security.cert.Certificate c
                         : cf.generateCertificates(new ByteArrayInputStream(block))) {
                    certs.add((X509Certificate) c);
                }
            } catch (java.security.cert.CertificateException e) {
                // not a certificate block
            }
        }
        return certs;
    }

    /** The tokens that hold certificates, the database's own one named "internal". */
    private List<String> tokenNames() throws Exception {
        ArrayList<String> names = new ArrayList<String>();
        // a configuration whose database is not made yet (by its first certificate) has none
        if (!new File(dbDir, "cert9.db").exists() && !new File(dbDir, "cert8.db").exists()) {
            return names;
        }
        // certutil -U lists the modules; each "token:" line gives a token name.
        Result r = exec("certutil", null, "-U", "-d", dbDir);
        check(r, "-U");
        for (String line : r.out.split("\n")) {
            String l = line.trim();
            if (l.startsWith("token:")) {
                String name = l.substring(6).trim();
                // Every name that isInternal accepts is reported as "internal", and Generic Crypto
                // Services tokens are left out.
                if (isInternal(name)) {
                    names.add(INTERNAL);
                } else if (!name.contains("Generic Crypto Services")) {
                    names.add(name);
                }
            }
        }
        return names;
    }

    private static boolean isInternal(String token) {
        // Null, blank, "internal" and the two NSS certificate DB names all mean the database's own
        // token, which takes no -h argument.
        return token == null || token.trim().length() == 0 || token.equals(INTERNAL)
            || token.equals("NSS Certificate DB") || token.equals("NSS FIPS 140-2 Certificate DB");
    }

    private boolean passwordOk(String token, String password) throws Exception {
        Result r = certutil(token, password, null, "-K");
        // Decided only by whether that message appears in the combined output; the exit status is
        // not consulted.
        return !(r.out + r.err).contains(BAD_PASSWORD);
    }

    /** The --passwordfile lines token=password. */
    private HashMap<String, String> readPasswordFile() throws Exception {
        // Each line is split at its first '=', so "internal=a=b" gives internal mapped to "a=b".
        // Lines with no '=' or a leading '=' are skipped, a later duplicate replaces an earlier
        // one, and file order is kept.
        HashMap<String, String> map = new LinkedHashMap<String, String>();
        String file = opts.get("--passwordfile");
        if (file != null) {
            for (String line : Files.readAllLines(new File(file).toPath())) {
                int eq = line.indexOf('=');
                if (eq > 0) {
                    map.put(line.substring(0, eq), line.substring(eq + 1));
                }
            }
        }
        return map;
    }

    /** certutil on the database, on the token and with its password (empty when none). */
    private Result certutil(String token, String password, String stdin, String... args)
        throws Exception {
        ArrayList<String> all = new ArrayList<String>(Arrays.asList(args));
        // -d and -f come after the command's own arguments, and withToken then appends -h with the
        // token when it is not internal.
        all.addAll(Arrays.asList("-d", dbDir, "-f", passFile(password)));
        return exec("certutil", stdin, withToken(token, all.toArray(new String[0])));
    }

    private static String[] withToken(String token, String... args) {
        if (isInternal(token)) {
            return args;
        }
        // Appends "-h token" to a copy of the arguments; the original array is not modified.
        String[] all = Arrays.copyOf(args, args.length + 2);
        all[args.length] = "-h";
        all[args.length + 1] = token;
        return all;
    }

    private void check(Result r, String what) throws Failure {
        if (r.status != 0) {
            // stderr is preferred unless it is blank, in which case stdout is used; the text is
            // trimmed either way.
            String text = (r.err.trim().length() > 0 ? r.err : r.out).trim();
            throw new Failure(TOOL, "security.certificatemgrutil.tool_failed", what, text);
        }
    }

    /**
     * Runs an NSS tool of the install root. Its output goes through files and it is stopped
     * after a time, as a tool that wants a password it has no file for keeps asking for one.
     */
    private Result exec(String tool, String stdin, String... args) throws Exception {
        ArrayList<String> cmd = new ArrayList<String>();
        cmd.add(new File(binDir, tool).getPath());
        cmd.addAll(Arrays.asList(args));
        File out = tempFile("out", ".txt");
        File err = tempFile("err", ".txt");
        // Sending the output to files means neither stream has to be read while the process runs.
        Process p = new ProcessBuilder(cmd).redirectOutput(out).redirectError(err).start();
        OutputStream in = p.getOutputStream();
        if (stdin != null) {
            in.write(stdin.getBytes());
        }
        // Closing standard input, even when nothing was written, gives the tool end of input
        // instead of leaving it waiting.
        in.close();
        if (!p.waitFor(TOOL_TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
            p.destroyForcibly();
            throw new Failure(TOOL, "security.certificatemgrutil.tool_failed", tool,
                              "timeout");
        }
        Result r = new Result();
        r.status = p.exitValue();
        // Both outputs are decoded with the platform's default charset.
        r.out = new String(Files.readAllBytes(out.toPath()));
        r.err = new String(Files.readAllBytes(err.toPath()));
        return r;
    }

    private String passFile(String password) throws IOException {
        File f = tempFile("pass", ".txt");
        // Each call creates a new file holding the password followed by a newline; an empty line
        // stands for no password.
        Files.write(f.toPath(), ((password == null ? "" : password) + "\n").getBytes());
        return f.getPath();
    }

    private String noiseFile() throws IOException {
        File f = tempFile("noise", ".bin");
        // 1024 random bytes, which certutil reads through -z for key generation.
        byte[] noise = new byte[1024];
        random.nextBytes(noise);
        Files.write(f.toPath(), noise);
        return f.getPath();
    }

    private File tempFile(String prefix, String suffix) throws IOException {
        // created with owner-only permissions where the file system supports them
        File f = Files.createTempFile("certmgr" + prefix, suffix).toFile();
        f.setReadable(false, false);
        f.setReadable(true, true);
        // Registered so that deleteTempFiles removes it after the run.
        tempFiles.add(f);
        return f;
    }

    private void deleteTempFiles() {
        for (File f : tempFiles) {
            // The result of delete is ignored, so a file that cannot be removed is skipped
            // silently.
            f.delete();
        }
    }
}
