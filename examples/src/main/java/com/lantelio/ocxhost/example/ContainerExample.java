/*
 * Runs one Container through its life: construct it for a host, create a control by ProgID, show
 * it, place it at the origin at 320 by 240, then release it. A licence refusal and a COM I/O
 * failure are each caught and reported on standard error, and in either case release is never
 * reached.
 */
package com.lantelio.ocxhost.example;

import com.dorrotor.license.LicenseException;
import com.lantelio.ocxhost.Container;

import java.io.IOException;

/**
 * Creates an OCX Container through the COM bridge runtime, puts a control in it, shows and moves
 * it, then releases it. The runtime asks for its licence first.
 * Arguments: [host [progId]], default localhost.
 */
public class ContainerExample {

    public static void main(String[] args) {
        String host = args.length > 0 ? args[0] : "localhost";
        // With no second argument the ProgID defaults to Example.Control.
        String progId = args.length > 1 ? args[1] : "Example.Control";
        try {
            Container container = new Container(host);
            Object control = container.create(progId);
            container.setVisible(true);
            container.move(0, 0, 320, 240);
            System.out.println("Created " + control + " in a container on " + host);
            container.release();
        } catch (LicenseException e) {
            System.err.println("Licence refused: " + e.getMessage());
        } catch (IOException e) {
            System.err.println("COM call failed: " + e.getMessage());
        }
    }
}
