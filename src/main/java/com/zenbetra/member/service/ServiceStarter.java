/*
 * Runs StepService.startDetector; onCreate hands it to a new thread.
 */
package com.zenbetra.member.service;

class ServiceStarter implements Runnable {
    final StepService service;

    ServiceStarter(StepService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.startDetector();
    }
}
