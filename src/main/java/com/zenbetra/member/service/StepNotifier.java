/*
 * Once the service has a detector, saves each reported count with the current date through StepDao
 * and shows it as the title of notification 273.
 */
package com.zenbetra.member.service;

import com.fenveto.util.StepDao;

import java.util.Date;

class StepNotifier implements StepListener {
    final StepService service;

    StepNotifier(StepService service) {
        this.service = service;
    }

    @Override
    public void onStepsChanged(int steps) {
        if (service.stepDetector != null) {
            StepDao dao = new StepDao(service.getApplicationContext());
            dao.saveStep(steps, new Date());

            service.notificationBuilder.setContentTitle(steps + "步");
            // 273 is the foreground notification id used in onCreate, so the shown count is
            // replaced in place.
            service.notificationManager.notify(273,
                    service.notificationBuilder.getNotification());

        }
    }
}
