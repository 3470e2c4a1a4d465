/*
 * Single callback signaling that a visitor was deleted successfully.
 */
package cn.ralmevex.entranceguard.view;

public interface IDeleteVisitorView extends IBaseView{
    void onDeleteSuccess();
}
