/*
 * Adds no callbacks of its own beyond the shared IBaseView contract.
 */
package cn.ralmevex.entranceguard.view;

public interface IHomeView extends IBaseView {
}
