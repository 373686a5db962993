/*
 * Loads the stand-in of the clue open-data SDK (com.civiw, no registry serves it): its API class
 * ClueOpenDataApi is a Spring bean that the clue sync job injects.
 */
package com.garnedor.stubs;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

@Configuration
@ComponentScan("com.civiw.biz.ms.hd.civiwhdsdk")
public class CiviwSdkConfig {
}
