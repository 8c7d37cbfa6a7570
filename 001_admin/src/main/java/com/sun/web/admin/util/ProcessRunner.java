package com.sun.web.admin.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

/**
 * Runs an external program and gives access to its standard streams.
 */
public class ProcessRunner {

    private final String[] _command;
    private final String _libPath;
    private Process _process = null;
    private String _errorMessage = null;

    /** A whole command line, its parts quoted as Util.buildCommandLine quotes them. */
    public ProcessRunner(String commandLine) {
        this(commandLine, (String) null);
    }

    /** A whole command line, run with libPath added to the native library search path. */
    public ProcessRunner(String commandLine, String libPath) {
        _command = Util.splitCommandLine(commandLine);
        _libPath = libPath;
    }

    /** A program and its arguments, each handed over unchanged. */
    public ProcessRunner(String exe, String[] args) {
        _command = new String[(args == null ? 0 : args.length) + 1];
        _command[0] = exe;
        if (args != null) {
            System.arraycopy(args, 0, _command, 1, args.length);
        }
        _libPath = null;
    }

    /** Starts the program; false, with the reason in getErrorMessage, when it cannot start. */
    public boolean execute() throws IOException {
        ProcessBuilder pb = new ProcessBuilder(_command);
        if (_libPath != null) {
            String var = Util.isWindows() ? "PATH" : "LD_LIBRARY_PATH";
            Map<String, String> env = pb.environment();
            String old = env.get(var);
            env.put(var, (old == null || old.length() == 0)
                ? _libPath : _libPath + File.pathSeparator + old);
        }
        try {
            _process = pb.start();
        } catch (IOException e) {
            _errorMessage = e.getMessage();
            return false;
        }
        return true;
    }

    public String getErrorMessage() {
        return _errorMessage;
    }

    public OutputStream getOutputStream() {
        return _process.getOutputStream();
    }

    public InputStream getInputStream() {
        return _process.getInputStream();
    }

    public InputStream getErrorStream() {
        return _process.getErrorStream();
    }

    /** Waits for the program to end and returns its exit status. */
    public int waitForCommandToFinish() throws InterruptedException {
        try {
            _process.getOutputStream().close();
        } catch (IOException e) {
            // already closed
        }
        return _process.waitFor();
    }
}
