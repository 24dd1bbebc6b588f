/*
 * Servlet context listener whose startup and shutdown callbacks both do nothing, so registering it
 * has no effect.
 */
package com.melvetra.core.common;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

public class MTXServletContextListener implements ServletContextListener {

	@Override
	public void contextDestroyed(ServletContextEvent event) {
		
	}

	@Override
	public void contextInitialized(ServletContextEvent event) {
		
	}
}
