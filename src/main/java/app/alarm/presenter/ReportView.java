package app.alarm.presenter;

import app.alarm.view.PinView;

/**
 * Presenter contract attached to PinView that shows a report by timestamp and path, or that a
 * report was sent.
 */
public interface ReportView extends BaseView<PinView> {

    void showReportSent();

    void showReport(String timestamp, String path);

}
